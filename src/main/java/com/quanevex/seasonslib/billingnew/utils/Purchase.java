/*
 * Parses the purchase JSON once, in the constructor, which throws JSONException for text that is
 * not a JSON object; the raw text is kept for toString. Missing keys do not throw: optString gives
 * an empty string and optInt gives 0, so a purchase without purchaseState reads as state 0.
 */
package com.quanevex.seasonslib.billingnew.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it, read from its JSON purchase data.
 * State 0 is purchased.
 */
public class Purchase {

    final String itemType;
    final String json;
    final String sku;
    final String payload;
    final String token;
    final int state;

    public Purchase(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        payload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
        state = o.optInt("purchaseState");
    }

    public String getPayload() {
        return payload;
    }

    public String getSku() {
        return sku;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "):" + json;
    }
}
