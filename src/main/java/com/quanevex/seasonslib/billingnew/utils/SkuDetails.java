/*
 * Parses product details from JSON once, in the constructor, keeping the raw string and the
 * itemType argument as given; toString prints the raw string.
 */
package com.quanevex.seasonslib.billingnew.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    String itemType;
    String json;
    String productId;
    String type;
    String price;
    String title;
    String description;
    public SkuDetails(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        JSONObject o = new JSONObject(this.json);
        // optString yields an empty string for a missing key, so only malformed JSON makes the
        // constructor throw.
        productId = o.optString("productId");
        type= o.optString("type");
        price= o.optString("price");
        title= o.optString("title");
        description= o.optString("description");
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
