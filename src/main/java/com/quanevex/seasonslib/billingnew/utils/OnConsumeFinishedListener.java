/*
 * Receives the purchase and its result once consumeAsync's posted consume has run.
 */
package com.quanevex.seasonslib.billingnew.utils;

public interface OnConsumeFinishedListener {

    void onConsumeFinished(Purchase purchase, IabResult result);
}
