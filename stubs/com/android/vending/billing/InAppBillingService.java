// Stand-in for the Play Store's in-app billing service (IInAppBillingService, API 3), which IabHelper
// binds on a device. Plain replacement that answers unpaid: billing is supported, nothing is owned, and
// a purchase flow ends without payment (user canceled). Only a test's own call (setOwnedForTest,
// completeNextPurchaseForTest) makes it report an owned item or a completed purchase. It holds no
// private key and signs nothing, so IabHelper's signature check refuses every purchase it reports.
package com.android.vending.billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppBillingService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    /** Owned purchases: sku to {type, purchase data json, token}. */
    private static final Map<String, String[]> owned = new LinkedHashMap<>();
    private static boolean completeNextPurchase;
    private static int tokens;

    private InAppBillingService() {
    }

    public static synchronized int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    /** RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST and INAPP_PURCHASE_DATA_LIST for the owned items of the type. */
    public static synchronized Bundle getPurchases(int apiVersion, String packageName, String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        for (Map.Entry<String, String[]> e : owned.entrySet()) {
            if (e.getValue()[0].equals(type)) {
                skus.add(e.getKey());
                data.add(e.getValue()[1]);
            }
        }
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", RESULT_OK);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return b;
    }

    /**
     * The purchase screen's answer, as the activity result data (RESPONSE_CODE, and INAPP_PURCHASE_DATA
     * when paid). Unpaid unless a test armed completeNextPurchaseForTest.
     */
    public static synchronized Intent purchase(String packageName, String sku, String type, String developerPayload) {
        Intent result = new Intent();
        if (owned.containsKey(sku)) {
            result.putExtra("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
        } else if (!completeNextPurchase) {
            result.putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
        } else {
            completeNextPurchase = false;
            result.putExtra("RESPONSE_CODE", RESULT_OK);
            result.putExtra("INAPP_PURCHASE_DATA", own(packageName, sku, type, developerPayload));
        }
        return result;
    }

    public static synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, String[]> e : owned.entrySet()) {
            if (e.getValue()[2].equals(purchaseToken)) {
                owned.remove(e.getKey());
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    /** Test hook: the item counts as bought earlier with this developer payload. */
    public static synchronized void setOwnedForTest(String packageName, String sku, String type, String developerPayload) {
        own(packageName, sku, type, developerPayload);
    }

    /** Test hook: the next purchase flow ends paid. */
    public static synchronized void completeNextPurchaseForTest() {
        completeNextPurchase = true;
    }

    /** Test hook: back to nothing owned and unpaid purchases. */
    public static synchronized void resetForTest() {
        owned.clear();
        completeNextPurchase = false;
    }

    private static String own(String packageName, String sku, String type, String developerPayload) {
        String token = "token-" + (++tokens);
        try {
            String json = new JSONObject()
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", token)
                    .toString();
            owned.put(sku, new String[]{type, json, token});
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
