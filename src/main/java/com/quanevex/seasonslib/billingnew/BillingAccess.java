/*
 * Sets BillingManager's package-private host from outside the package; the inventory query
 * notifies host when premium lapses.
 */
package com.quanevex.seasonslib.billingnew;

import com.quanevex.seasonslib.SeasonsPreferences;

public final class BillingAccess {
    public static void setHost(BillingManager bm, SeasonsPreferences sp){
        bm.host = sp;
    }
}
