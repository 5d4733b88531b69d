/*
 * Holder whose two fields ViewInjector fills with the platform tab host and tab widget views.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.widget.TabHost;
import android.widget.TabWidget;

class TabHolder {

    @ViewId(viewId = android.R.id.tabhost)
    TabHost tabHost;

    @ViewId(viewId = android.R.id.tabs)
    TabWidget tabWidget;
}
