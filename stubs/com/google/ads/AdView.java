// Stand-in for the old Google AdMob SDK (com.google.ads): the banner view (AdView). Draws nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;
    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        AdRequests.load(this, request, () -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The request last loaded, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
