package com.quanevex.seasons;

import com.quanevex.seasonslib.R;

/**
 * View ids of the old ad dialog, as references to R.
 */
public final class ViewIds {
    public static final int okButton = R.id.ad_ok_button;
    public static final int adFreeButton = R.id.ad_free_button;
    public static final int closeButton = R.id.ad_close_button;
    public static final int adView = R.id.ad_view;
}
