/*
 * Receives handleResult's outcome; the purchase is null when canceled or unparsable.
 */
package com.quanevex.seasonslib.billingnew.utils;

public interface OnIabPurchaseFinishedListener {

    void onPurchaseFinished(IabResult result, Purchase purchase);
}
