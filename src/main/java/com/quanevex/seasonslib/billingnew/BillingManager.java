/*
 * Wraps IabHelper as an app-wide singleton for in-app purchases. The constructor starts helper
 * setup. The setup callback stores the result, runs any purchase deferred while setup was pending,
 * and on success queries the inventory; that query sets the premium-settings flag and consumes
 * owned coin packs to add coins. purchase maps a request code to a product and starts a flow whose
 * result goes to PurchaseListener, and to ConsumeListener for consumables; onActivityResult must
 * forward results for a flow to finish.
 */
package com.quanevex.seasonslib.billingnew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.StringIds;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.billingnew.utils.AsyncOperationException;
import com.quanevex.seasonslib.billingnew.utils.BillingListener;
import com.quanevex.seasonslib.billingnew.utils.IabHelper;
import com.quanevex.seasonslib.billingnew.utils.IabResult;
import com.quanevex.seasonslib.billingnew.utils.Inventory;
import com.quanevex.seasonslib.billingnew.utils.OnConsumeFinishedListener;
import com.quanevex.seasonslib.billingnew.utils.OnIabSetupFinishedListener;
import com.quanevex.seasonslib.billingnew.utils.Purchase;
import com.quanevex.seasonslib.billingnew.utils.QueryInventoryListener;
import com.crashlytics.android.Crashlytics;

public class BillingManager {

    IabHelper billingHelper;

    SeasonsPreferences host;

    static final String TAG = "MyBillingC";

    Context context;

    /**
     * Null before setup answers and again after an inventory query fails; isSetupSuccessful and
     * needsInit both read null as not usable.
     */
    IabResult setupResult;

    /**
     * True until the setup callback runs; while it is true, startPurchase defers the purchase
     * instead of failing.
     */
    boolean setupPending = true;

    /**
     * Only one deferred purchase is held, so a second request made during setup replaces the
     * first.
     */
    Runnable pendingPurchase;

    /**
     * Private, so instances come only from getInstance; it stores the application context rather
     * than the caller's context.
     */
    private BillingManager(final Context context) {
        App.getAppComponent().inject(this);

        this.context = context.getApplicationContext();

            // The key is joined from two literals, getKeyPart(5), BillingConstants.billingKeyData
            // and the digit 2, in that order; changing any piece changes the key IabHelper
            // receives.
            String base64EncodedPublicKey =
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuZ" +
                            "Xtdo0cyY14J1WjmU/" + getKeyPart(5) + BillingConstants.billingKeyData +
                            Integer.toString(2);


        Log.d(TAG, "Creating IAB helper.");
            billingHelper = new IabHelper(context, base64EncodedPublicKey);

            billingHelper.enableDebugLogging(false);

            Log.d(TAG, "Starting setup.");
            billingHelper.setup(new OnIabSetupFinishedListener() {
                public void onSetupFinished(IabResult result) {
                    Log.d(TAG, "Setup finished.");

                    setupResult = result;
                    setupPending = false;
                    // The deferred purchase runs before the success check, so after a failed setup
                    // it reports billing_unavailable to its listener instead of waiting.
                    if (pendingPurchase != null) {
                        pendingPurchase.run();
                        pendingPurchase = null;
                    }

                    if (!result.isSuccess()) {
                        Log.d(TAG, "Problem setting up in-app billing: " + result);
                        return;
                    }

                    Log.d(TAG, "Setup successful. Querying inventory.");

                    try {
                        // Inventory is queried only after a successful setup; if the helper is
                        // busy this is only logged, and the premium flag and coins stay as they
                        // were.
                        billingHelper.queryInventoryAsync(inventoryListener);
                    } catch (AsyncOperationException e) {
                        Log.e(TAG, e.toString());
                    }
                }
            });
        }

    public void onError(String message) {
        Log.e(TAG, "**** Billing Error: " + message);
        showAlert("Error. " + message);
    }

    /**
     * Built on the stored context; if the window cannot be added, the BadTokenException is logged
     * to Crashlytics instead of crashing.
     */
    void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Log.d(TAG, "Showing alert dialog: " + message);
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            Crashlytics.log(Log.ERROR, TAG, e.toString());
        }
    }

    boolean verifyPurchase(Purchase p) {
        return p.getPayload().equals(getPayload(p.getSku()));
    }

    QueryInventoryListener inventoryListener = new QueryInventoryListener() {
        @Override
        public void onQueryInventoryFinished(
                IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            if (result.isFailure()) {
                Log.d(TAG, "Failed to query inventory: " + result);
                // Clearing the result makes needsInit true, so the next getInstance builds a new
                // manager and runs setup again.
                setupResult = null;
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // Owning any one of summer_settings, ads_free or the weekly subscription grants
            // premium settings.
            boolean isPremiumSettings = isOwned(inventory, "summer_settings");

            if (isOwned(inventory, "ads_free")) {
                isPremiumSettings = true;
            }

            if (isOwned(inventory, "premium_settings_subscription_week")) {
                isPremiumSettings = true;
            }

            BirdDatabaseHelper prefs = BirdDatabaseHelper.getInstance(context);

            // host is notified only on a change from premium to not premium, so it must be set
            // (see BillingAccess) before that can happen.
            if (!isPremiumSettings) {
                if(prefs.getPremiumSettings()){
                    host.onPremiumSettingsExpired();
                }
                prefs.setPremiumSettings(false);
            } else {
                prefs.setPremiumSettings(true);
            }

            // Each owned coin pack is consumed, and its coins are added once consumption succeeds:
            // coins_1 gives 450, coins_2 1000, coins_3 2500, coins_4 6000 and coins_5 15000.
            consumeAndGrant(inventory, "coins_1", 450);
            consumeAndGrant(inventory, "coins_2", 1000);
            consumeAndGrant(inventory, "coins_3", 2500);
            consumeAndGrant(inventory, "coins_4", 6000);
            consumeAndGrant(inventory, "coins_5", 15000);

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }

        // A failed consumption and a busy helper both end in the billing_error alert; the coin
        // total in BirdDatabaseHelper changes only on success.
        private void consumeAndGrant(Inventory inventory, String sku, final int coins) {
            if (isOwned(inventory, sku)) {
                try {
                    Purchase coinsPack = inventory.getPurchase(sku);
                    billingHelper.consumeAsync(coinsPack, new ConsumeListener(BillingManager.this, new BillingListener() {
                        @Override
                        public void onSuccess() {
                            BirdDatabaseHelper prefs = BirdDatabaseHelper.getInstance(App.getAppContext());
                            prefs.setCoins(prefs.getCoins() + coins);
                        }

                        @Override
                        public void onError(String message) {
                            BillingManager.this.onError(context.getString(StringIds.billing_error));
                        }
                    }));
                } catch (AsyncOperationException e) {
                    onError(context.getString(StringIds.billing_error));
                }
            }
        }

        // Owned means a purchase exists, its state is 0 and its payload passes verifyPurchase.
        private boolean isOwned(Inventory inventory, String sku) {
            Purchase purchase = inventory.getPurchase(sku);
            return purchase != null && purchase.getState() == 0 && verifyPurchase(purchase);
        }

    };

    OnConsumeFinishedListener consumeListener = new OnConsumeFinishedListener() {
        private BillingListener listener;

        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (billingHelper == null) return;

            if (result.isSuccess()) {
                    Log.d(TAG, "Consumption successful. Provisioning.");

                if (listener != null) {
                    listener.onSuccess();
                }

            } else {
                onError("Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };


    private boolean isSetupSuccessful() {
        if(setupResult != null) return setupResult.isSuccess();
        else return false;
    }

    /**
     * Codes 104 and 301 map to summer_settings and the weekly subscription, which are kept; codes
     * 201 to 205 map to coins_1 to coins_5, which are consumed after purchase. Any other code
     * leaves sku null and ends in purchase_failed.
     */
    public void purchase(Activity activity, BillingListener listener, int requestCode) {
        String sku = null;
        boolean consume = true;

        switch (requestCode) {
            case 104:
                sku = "summer_settings";
                consume = false;
                break;
            case 301:
                sku = "premium_settings_subscription_week";
                consume = false;
                break;
            case 201:
                sku = "coins_1";
                break;
            case 202:
                sku = "coins_2";
                break;
            case 203:
                sku = "coins_3";
                break;
            case 204:
                sku = "coins_4";
                break;
            case 205:
                sku = "coins_5";
                break;
        }

        startPurchase(activity, sku, listener, consume);
    }

    /**
     * Deferral comes first, then the SKU check, then the setup check, so a deferred call repeats
     * every check once setup answers.
     */
    private void startPurchase(Activity activity, String sku, BillingListener listener, boolean consume) {
        if (setupPending) {
            // Setup answers later: the purchase starts once it has.
            pendingPurchase = new Runnable() {
                public void run() {
                    startPurchase(activity, sku, listener, consume);
                }
            };
            return;
        }
        if (TextUtils.isEmpty(sku)) {
            listener.onError(context.getString(StringIds.purchase_failed));
            return;
        }

        try {
            if (!isSetupSuccessful()) {
                // Once setup has answered, setupResult is null only after a failed inventory
                // query, and then the message has no detail.
                String errorMessage = "";
                if (setupResult != null) errorMessage = setupResult.getMessage();
                listener.onError(context.getString(StringIds.billing_unavailable) + " " + errorMessage);
                return;
                }

                PurchaseListener purchaseListener = new PurchaseListener(this, listener, consume);

            // Only the weekly subscription uses startSubscription. Both flows use request code
            // 10003 and the payload from getPayload, which verifyPurchase checks later.
            if("premium_settings_subscription_week".equals(sku)){
                billingHelper.startSubscription(activity, sku, 10003, purchaseListener, getPayload(sku));
            }
            else billingHelper.startFlow(activity, sku, 10003, purchaseListener, getPayload(sku));
        } catch (IllegalStateException e) {
            Log.e(TAG, e.toString());
            listener.onError(context.getString(StringIds.billing_error));
        } catch (AsyncOperationException e) {
        Log.e(TAG, e.toString());
        listener.onError(context.getString(StringIds.billing_error));
        }
        }

    /**
     * For coins_1 (7 characters), the payload is the package name followed by 7, c, 1 and seas.
     * The flows and verifyPurchase both use this payload, so changing the formula makes earlier
     * purchases fail verification.
     */
    private String getPayload(String sku) {
        // summer_settings and ads_free share one fixed payload
        if(sku.equals("summer_settings") || sku.equals("ads_free")){
            return "seas-seas1";
        }
        return context.getPackageName() + sku.length() + sku.charAt(0) + sku.charAt(sku.length() - 1) + "seas";
    }

    /**
     * Must receive the host activity's results so the helper can finish a flow started with
     * request code 10003.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onHandleActivityResult(" + requestCode + "," + resultCode + "," + data);

        billingHelper.handleResult(requestCode, resultCode, data);
    }

    /**
     * Called on every getInstance, so alerts and string lookups use the application context of the
     * last caller.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private static BillingManager instance;

    /**
     * Returns true when there is no instance, or setup finished with a failure or had its result
     * cleared. It returns false while setup is still pending, so a manager waiting on setup is
     * kept.
     */
    private static boolean needsInit(BillingManager billingManager) {
        if(billingManager == null) return true;

        IabResult result = billingManager.getSetupResult();
        if(result == null) return !billingManager.setupPending;

        return !result.isSuccess();
    }

    /**
     * needsInit is checked again inside the class lock so that two threads do not both build a
     * manager.
     */
    public static BillingManager getInstance(Context context) {
        if (needsInit(instance)) {

            synchronized (BillingManager.class) {
                if (needsInit(instance)) instance = new BillingManager(context);
            }
        }

        instance.setContext(context);

        return instance;
    }

    /**
     * The next getInstance creates a new manager and starts setup again.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Returns one of two fixed pieces; the constructor only ever asks for part 5.
     */
    private String getKeyPart(int part){
        if(part == 5) return "HdUnoeCtvS0Z21jxuE+8qKBCWlIrC6Q/D05gSr1w7KBQxvT7jQialQbzHl6wxvHQ1OFfayqj" +
                "q1IHgqL+34/9heiznc+swP0Bmd2ahppCiDDOTqxK/";

        return "HdUnoeCtvS0Z32jxuE+7qKBCWlIrC8Q/D05gSr1w7KBQxvT7jQialQbzHl6wxvHQ1OKfaYkjq1IHgqL+58/8he" +
                    "iznc+swPOBmd2ahppCiDDOToxK/";
    }

    private IabResult getSetupResult() {
        return setupResult;
    }
}
