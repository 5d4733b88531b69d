// Stand-in for Play services ads' RewardedVideoAd (from MobileAds.getRewardedVideoAdInstance): plain, no ad
// server; a request loads at once (next main-looper turn); show() plays nothing and at once reports opened, started, completed, the
// reward and closed to the listener. MobileAds.setLoadError makes loads fail ("no video").
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final Integer error = MobileAds.getLoadError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == null;
                if (listener == null) return;
                if (error == null) listener.onRewardedVideoAdLoaded();
                else listener.onRewardedVideoAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown video is used up. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem());
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
