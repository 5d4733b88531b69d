// Stand-in for the old Google AdMob SDK (com.google.ads): the interstitial (InterstitialAd).
// Showing it opens and closes it at once.
package com.google.ads;

import android.app.Activity;

public class i implements a_2 {
    private final Activity activity;
    private final String unitId;
    private c_2 listener;
    private boolean ready;

    public i(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    /** Loads an interstitial for the request. */
    public void a(d_2 request) {
        AdRequests.load(this, request, () -> {
            ready = true;
            return listener;
        });
    }

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded interstitial, which closes at once. */
    public void a() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            listener.b(this);
            listener.c(this);
        }
    }
}
