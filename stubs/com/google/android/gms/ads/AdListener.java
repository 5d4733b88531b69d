// Stand-in for Play services ads' AdListener under its readable name: the same listener as a, with onAdFailedToLoad named.
package com.google.android.gms.ads;

public abstract class AdListener extends a {

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
