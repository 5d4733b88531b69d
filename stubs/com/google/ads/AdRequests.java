// Stand-in for the old Google AdMob SDK (com.google.ads): a plain ad server. A request loads at
// once, posted to the main looper so that a listener set right after the request still hears it.
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

final class AdRequests {
    private AdRequests() {
    }

    static void load(final Ad ad, final AdRequest request, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onReceiveAd(ad);
                }
            }
        });
    }

    interface ListenerSource {
        AdListener listener();
    }
}
