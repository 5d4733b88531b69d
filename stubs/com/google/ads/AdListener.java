// Stand-in for the old Google AdMob SDK (com.google.ads): the ad listener (AdListener).
package com.google.ads;

public interface AdListener {
    void onLeaveApplication(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onReceiveAd(Ad ad);
}
