// Stand-in for Play services ads' AdListener under its obfuscated name a: no-op callbacks the ad stand-ins call.
package com.google.android.gms.ads;

public abstract class a {

    /** onAdLoaded() */
    public void a() {
    }

    /** onAdFailedToLoad(int) */
    public void a(int errorCode) {
    }

    /** onAdClosed() */
    public void b() {
    }

    /** onAdOpened() */
    public void c() {
    }
}
