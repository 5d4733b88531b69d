package com.quanevex.seasonslib.billingnew.utils;

/**
 * Outcome of a billing operation: success, or an error message to show.
 */
public interface BillingListener {

    void onSuccess();

    void onError(String message);
}
