// Stand-in for Play services ads' MobileAds (ad service): plain, no ad server. Every ad request loads at once (answered on the next
// main-looper turn) unless a test calls setLoadError(code); then requests fail with that code until setLoadError(null) or initialize().
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static Integer loadError;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        loadError = null;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Test hook of this stand-in: null = every request loads; an error code (3 = no fill) = every request fails with it. */
    public static void setLoadError(Integer errorCode) {
        loadError = errorCode;
    }

    /** The outcome the next request gets: null = loaded, else the error code. */
    public static Integer getLoadError() {
        return loadError;
    }
}
