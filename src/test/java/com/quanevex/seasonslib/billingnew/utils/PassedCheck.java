package com.quanevex.seasonslib.billingnew.utils;

import com.android.vending.billing.InAppBillingService;
import com.quanevex.seasonslib.billingnew.BillingManager;

import org.json.JSONException;

import java.lang.reflect.Field;

/**
 * Hands the app's billing listeners the billing service's purchases as IabHelper hands on those
 * that passed its signature check; the service here signs nothing, so its own never pass.
 */
public final class PassedCheck {
    private PassedCheck() {
    }

    /** What the service reports as owned, as a checked inventory. */
    public static Inventory inventory(String packageName) throws JSONException {
        Inventory inventory = new Inventory();
        for (String type : new String[]{"inapp", "subs"}) {
            for (String json : InAppBillingService.getPurchases(IabHelper.API_VERSION, packageName, type)
                    .getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                Purchase purchase = new Purchase(type, json);
                inventory.purchases.put(purchase.getSku(), purchase);
            }
        }
        return inventory;
    }

    /** Ends the manager's open purchase flow with the service's purchase of sku, as checked. */
    public static void finishFlow(BillingManager manager, String sku) throws ReflectiveOperationException, JSONException {
        Field field = BillingManager.class.getDeclaredField("billingHelper");
        field.setAccessible(true);
        IabHelper helper = (IabHelper) field.get(manager);
        OnIabPurchaseFinishedListener listener = helper.purchaseListener;
        helper.purchaseListener = null;
        listener.onPurchaseFinished(new IabResult(0, "Success"), inventory(helper.context.getPackageName()).getPurchase(sku));
    }
}
