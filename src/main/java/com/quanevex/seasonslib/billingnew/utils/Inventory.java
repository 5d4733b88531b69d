package com.quanevex.seasonslib.billingnew.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the billing service reports as owned, by sku.
 */
public class Inventory {

    final Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Null when the sku is not owned.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
