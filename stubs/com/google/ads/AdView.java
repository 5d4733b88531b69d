// Stand-in for the old Google AdMob SDK (com.google.ads): the banner view (AdView). Draws nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements a_2 {
    private c_2 listener;
    private d_2 lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(d_2 request) {
        lastRequest = request;
        AdRequests.load(this, request, () -> listener);
    }

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** The request last loaded, or null. */
    public d_2 getLastRequest() {
        return lastRequest;
    }
}
