package com.quanevex.seasons.billing;

import android.util.Log;

import com.quanevex.seasonslib.billingnew.utils.IabHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checks the market's signature of purchase-state data and reads its orders. Data whose
 * signature does not verify against the app's market key gives null.
 */
public final class PurchaseVerifier {

    /** The app's market public key (Base64). This build holds none, so no data verifies. */
    static final String MARKET_PUBLIC_KEY = "";

    public static ArrayList<VerifiedPurchase> verifyPurchase(String signedData, String signature) {
        if (signedData == null || signature == null || !isSigned(signedData, signature)) {
            Log.w("PurchaseVerifier", "purchase data not verified");
            return null;
        }
        try {
            JSONArray orders = new JSONObject(signedData).optJSONArray("orders");
            ArrayList<VerifiedPurchase> purchases = new ArrayList<VerifiedPurchase>();
            for (int i = 0; orders != null && i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                VerifiedPurchase purchase = new VerifiedPurchase();
                purchase.notificationId = order.optString("notificationId", null);
                purchase.purchaseState = order.getInt("purchaseState");
                purchase.productId = order.getString("productId");
                purchase.orderId = order.optString("orderId", "");
                purchase.purchaseTime = order.getLong("purchaseTime");
                purchase.developerPayload = order.optString("developerPayload", null);
                purchases.add(purchase);
            }
            return purchases;
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean isSigned(String signedData, String signature) {
        return IabHelper.verify(MARKET_PUBLIC_KEY, signedData, signature);
    }
}
