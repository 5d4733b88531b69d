// Stand-in for Play services ads' InterstitialAd: plain, no ad server; a request loads at once (next main-looper turn), show() opens
// and at once closes the ad, each step told to the listener; MobileAds.setLoadError makes loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final Integer error = MobileAds.getLoadError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (listener == null) return;
                if (error == null) listener.onAdLoaded();
                else listener.onAdFailedToLoad(error);
            }
        });
    }

    /** A shown ad is used up. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
