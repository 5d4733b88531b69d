// Stand-in for Play services ads' RewardedVideoAdListener under its obfuscated name c.
package com.google.android.gms.ads.reward;

public interface c {

    /** onRewardedVideoAdLoaded() */
    void a();

    /** onRewardedVideoAdOpened() */
    void b();

    /** onRewardedVideoStarted() */
    void c();

    /** onRewardedVideoAdClosed() */
    void d();

    /** onRewarded(RewardItem) */
    void a(a_2 reward);

    /** onRewardedVideoAdLeftApplication() */
    void e();

    /** onRewardedVideoAdFailedToLoad(int) */
    void a(int errorCode);

    /** onRewardedVideoCompleted() */
    void f();
}
