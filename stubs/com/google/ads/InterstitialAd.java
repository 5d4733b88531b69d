// Stand-in for the old Google AdMob SDK (com.google.ads): the interstitial (InterstitialAd).
// Showing it opens and closes it at once.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private final Activity activity;
    private final String unitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    /** Loads an interstitial for the request. */
    public void loadAd(AdRequest request) {
        AdRequests.load(this, request, () -> {
            ready = true;
            return listener;
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the loaded interstitial, which closes at once. */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onPresentScreen(this);
            listener.onDismissScreen(this);
        }
    }
}
