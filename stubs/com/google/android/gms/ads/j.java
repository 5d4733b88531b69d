// Stand-in for Play services ads' InterstitialAd under its obfuscated name j: plain, no ad server; a request loads at once (next
// main-looper turn), show() opens and at once closes the ad, each step told to the listener; MobileAds.setLoadError makes loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a listener;
    private boolean loaded;

    public j(Context context) {
    }

    /** setAdUnitId(String) */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** isLoaded() */
    public boolean a() {
        return loaded;
    }

    /** setAdListener(AdListener) */
    public void a(a listener) {
        this.listener = listener;
    }

    /** loadAd(AdRequest) */
    public void a(d request) {
        final Integer error = MobileAds.getLoadError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (listener == null) return;
                if (error == null) listener.a();
                else listener.a(error);
            }
        });
    }

    /** show(): a shown ad is used up. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.c();
                    listener.b();
                }
            }
        });
    }
}
