/*
 * setup, queryInventoryAsync, consumeAsync and the two flow starters each post a Runnable to a
 * main-looper Handler and reach their listener from there. setup has to succeed first: it is the
 * only writer of setupDone, and the other operations throw AsyncOperationException until that flag
 * is true. A purchase flow keeps its request code, item type and listener in fields that
 * handleResult reads and then clears. verify gates both the inventory and the purchase flow.
 */
package com.quanevex.seasonslib.billingnew.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the Play billing service (API 3). Every answer arrives later on the main thread, as the
 * bound service's answers do on a device. A purchase counts only when the service's signature of its
 * data verifies against the app's public key.
 */
public class IabHelper {

    static final String TAG = "IabHelper";
    static final int API_VERSION = 3;

    final Context context;
    final String base64PublicKey;
    /**
     * Bound to the main Looper, not the caller's, so calls from any thread still report on the
     * main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read only when a purchase flow is launched.
     */
    boolean debugLog;
    /**
     * Set only inside setup's posted Runnable, so an operation called right after setup, before
     * that Runnable has run, still throws.
     */
    boolean setupDone;

    /**
     * State of the pending purchase flow. Each launch overwrites all three fields, so only the
     * latest flow's listener is held.
     */
    int purchaseRequestCode;
    String purchaseType;
    OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // The application context is kept, so the helper holds on to no Activity that is passed
        // in.
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void setup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String pkg = context.getPackageName();
                // "inapp" support is checked first and "subs" only when that returned 0. Setup
                // therefore succeeds only if both succeed, and the listener gets the first
                // non-zero code.
                int response = InAppBillingService.isBillingSupported(API_VERSION, pkg, "inapp");
                if (response == 0) response = InAppBillingService.isBillingSupported(API_VERSION, pkg, "subs");
                setupDone = response == 0;
                listener.onSetupFinished(new IabResult(response,
                        setupDone ? "Setup successful." : "Billing v3 is not supported."));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryListener listener) throws AsyncOperationException {
        // Throws on the calling thread. The listener is reached only after setup has succeeded.
        checkSetupDone("queryInventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                // One Inventory collects both types. If "inapp" fails, "subs" is not queried. If
                // "subs" fails, the listener still gets the inapp entries, together with the subs
                // error code.
                int response = queryPurchases(inventory, "inapp");
                if (response == 0) response = queryPurchases(inventory, "subs");
                listener.onQueryInventoryFinished(new IabResult(response,
                        response == 0 ? "Inventory refresh successful." : "Error refreshing inventory."), inventory);
            }
        });
    }

    /**
     * Returns the service's code; 0 after adding every verified purchase; or -1002 at the first
     * purchase that does not parse, with the entries added before it left in the inventory.
     */
    private int queryPurchases(Inventory inventory, String itemType) {
        Bundle owned = InAppBillingService.getPurchases(API_VERSION, context.getPackageName(), itemType);
        int response = owned.getInt("RESPONSE_CODE");
        if (response != 0) return response;
        ArrayList<String> skus = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // The sku, data and signature lists are read as parallel lists matched by index i.
        for (int i = 0; i < skus.size(); i++) {
            // A missing signature list makes every signature null, so verify fails and each sku is
            // skipped. Skipped skus do not change the 0 result.
            if (!verify(base64PublicKey, data.get(i), signatures == null ? null : signatures.get(i))) {
                Log.w(TAG, "Purchase signature verification failed; not adding sku " + skus.get(i));
                continue;
            }
            try {
                // Keyed by sku, so a later entry with the same sku, such as a "subs" entry after
                // an "inapp" one, replaces the earlier entry.
                inventory.purchases.put(skus.get(i), new Purchase(itemType, data.get(i)));
            } catch (JSONException e) {
                Log.e(TAG, "Bad purchase data: " + data.get(i));
                return -1002;
            }
        }
        return 0;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws AsyncOperationException {
        checkSetupDone("consume");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The purchase's token chooses what is consumed. The listener gets the same
                // Purchase back, with its sku in the message.
                int response = InAppBillingService.consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
                listener.onConsumeFinished(purchase, new IabResult(response,
                        (response == 0 ? "Successful consume of sku " : "Error consuming sku ") + purchase.getSku()));
            }
        });
    }

    public void startFlow(Activity activity, String sku, int requestCode,
                          OnIabPurchaseFinishedListener listener, String payload) throws AsyncOperationException {
        // Same as startSubscription except that the item type is "inapp".
        launchPurchaseFlow(activity, sku, "inapp", requestCode, listener, payload);
    }

    public void startSubscription(Activity activity, String sku, int requestCode,
                                  OnIabPurchaseFinishedListener listener, String payload) throws AsyncOperationException {
        launchPurchaseFlow(activity, sku, "subs", requestCode, listener, payload);
    }

    /**
     * The service's purchase screen answers with an activity result; it is handed to handleResult on
     * the main thread, as the activity's onActivityResult would.
     */
    private void launchPurchaseFlow(Activity activity, String sku, String itemType, final int requestCode,
                                    OnIabPurchaseFinishedListener listener, String payload) throws AsyncOperationException {
        // Checked before any field changes, so a refused launch leaves an earlier pending flow
        // intact.
        checkSetupDone("launchPurchaseFlow");
        if (debugLog) Log.d(TAG, "Launching buy intent for " + sku + ". Request code: " + requestCode);
        purchaseRequestCode = requestCode;
        purchaseType = itemType;
        purchaseListener = listener;
        final Intent data = InAppBillingService.purchase(activity.getPackageName(), sku, itemType, payload);
        // A missing RESPONSE_CODE counts as 6 here and so gives RESULT_CANCELED; only 0 gives
        // RESULT_OK.
        final int resultCode = data.getIntExtra("RESPONSE_CODE", 6) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The boolean that handleResult returns is dropped here.
                handleResult(requestCode, resultCode, data);
            }
        });
    }

    /**
     * Finishes a pending purchase flow. False when the result is not the flow's.
     */
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code, or no pending listener, returns false and leaves the pending
        // state alone, so results of other requests can be passed in.
        if (requestCode != purchaseRequestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // Cleared before the listener runs, so a second result for the same code returns false,
        // and the listener may start a new flow.
        purchaseListener = null;

        // Null data counts as code 6. Data without RESPONSE_CODE counts as 0 here, unlike the
        // launch's default of 6.
        int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode != Activity.RESULT_OK || response != 0) {
            // Trace: a canceled result with code 0 reports -1005, User canceled; code 1 reports 1,
            // User canceled; code 6 reports 6, Problem purchasing item. The purchase is null in
            // each case.
            listener.onPurchaseFinished(new IabResult(response == 0 ? -1005 : response,
                    response == 0 || response == 1 ? "User canceled." : "Problem purchasing item."), null);
            return true;
        }
        try {
            // Parsed before it is verified, so a signature failure still hands the parsed purchase
            // to the listener, with -1003. Callers tell success by the result, not by a non-null
            // purchase.
            Purchase purchase = new Purchase(purchaseType, purchaseData);
            if (!verify(base64PublicKey, purchaseData, signature)) {
                listener.onPurchaseFinished(new IabResult(-1003, "Signature verification failed for sku " + purchase.getSku()), purchase);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(0, "Success"), purchase);
        } catch (JSONException | NullPointerException e) {
            // A parse failure reports -1002 with no purchase.
            listener.onPurchaseFinished(new IabResult(-1002, "Failed to parse purchase data."), null);
        }
        // True for every result matched to the flow, whatever its outcome.
        return true;
    }

    /** True when signature is the billing service's SHA1withRSA signature of data under the app's key. */
    public static boolean verify(String base64PublicKey, String data, String signature) {
        // An empty or null key, data or signature fails before any key is built.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) return false;
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The key is Base64-encoded X.509 public-key bytes for RSA. The data is signed over
            // its UTF-8 bytes, and the signature is Base64 too.
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            verifier.update(data.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any exception, such as bad Base64 or a key that does not parse, is logged and counts
            // as unverified rather than being thrown.
            Log.e(TAG, "Signature verification failed: " + e);
            return false;
        }
    }

    private void checkSetupDone(String operation) throws AsyncOperationException {
        // The message names the operation that each caller passes in.
        if (!setupDone) throw new AsyncOperationException("Billing is not set up; can't perform " + operation);
    }
}
