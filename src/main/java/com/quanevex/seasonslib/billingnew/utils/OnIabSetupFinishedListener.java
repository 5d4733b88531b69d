/*
 * Receives setup's result; success means "inapp" and "subs" both returned 0.
 */
package com.quanevex.seasonslib.billingnew.utils;

public interface OnIabSetupFinishedListener {

    void onSetupFinished(IabResult result);
}
