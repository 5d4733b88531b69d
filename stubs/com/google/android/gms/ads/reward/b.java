// Stand-in for Play services ads' RewardedVideoAd under its obfuscated name b (from MobileAds.getRewardedVideoAdInstance): plain, no ad
// server; a request loads at once (next main-looper turn); show() plays nothing and at once reports opened, started, completed, the
// reward and closed to the listener. MobileAds.setLoadError makes loads fail ("no video").
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.d;

public class b {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private c listener;
    private boolean loaded;

    public b() {
    }

    /** setRewardedVideoAdListener(RewardedVideoAdListener) */
    public void a(c listener) {
        this.listener = listener;
    }

    /** loadAd(String adUnitId, AdRequest) */
    public void a(String adUnitId, d request) {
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

    /** isLoaded() */
    public boolean a() {
        return loaded;
    }

    /** show(): a shown video is used up. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.b();
                listener.c();
                listener.f();
                listener.a(new a_2());
                listener.d();
            }
        });
    }
}
