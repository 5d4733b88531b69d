/*
 * Receives the inventory even on failure, holding whatever was added before the error.
 */
package com.quanevex.seasonslib.billingnew.utils;

public interface QueryInventoryListener {

    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
