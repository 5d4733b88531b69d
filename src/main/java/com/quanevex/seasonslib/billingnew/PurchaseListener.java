/*
 * Handles the end of a buy or subscription flow started by BillingManager.startPurchase. A failed
 * result reports purchase_failed with the result text. A purchase whose payload does not match
 * getPayload reports purchase_not_verified. Otherwise a kept product calls onSuccess at once, and
 * a consumable is first consumed through ConsumeListener, which calls onSuccess only after
 * consumption.
 */
package com.quanevex.seasonslib.billingnew;

import android.util.Log;

import com.quanevex.seasonslib.StringIds;
import com.quanevex.seasonslib.billingnew.utils.AsyncOperationException;
import com.quanevex.seasonslib.billingnew.utils.BillingListener;
import com.quanevex.seasonslib.billingnew.utils.IabResult;
import com.quanevex.seasonslib.billingnew.utils.OnIabPurchaseFinishedListener;
import com.quanevex.seasonslib.billingnew.utils.Purchase;

    class PurchaseListener implements OnIabPurchaseFinishedListener {
        final BillingManager manager;
        private final BillingListener listener;
        private final boolean consume;

        PurchaseListener(BillingManager manager, BillingListener listener, boolean consume){
            this.manager = manager;
            this.listener = listener;
            this.consume = consume;
        }

        public void onPurchaseFinished(IabResult result, final Purchase purchase) {
            Log.d(manager.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                listener.onError(manager.context.getString(StringIds.purchase_failed) + " " + result);
                return;
            }

            if (!manager.verifyPurchase(purchase)) {
                listener.onError(manager.context.getString(StringIds.purchase_not_verified));
                return;
            }

            Log.d(manager.TAG, "Purchase successful.");

            // Consuming lets the same coin pack be bought again; in this case the listener hears
            // of success only through ConsumeListener.
            if (consume) {
                final ConsumeListener consumeListener = new ConsumeListener(manager, listener);
                try {
                    manager.billingHelper.consumeAsync(purchase, consumeListener);
                } catch (AsyncOperationException e) {
                    listener.onError("Another async operation in progress.");
                }
            } else {
                listener.onSuccess();
            }
        }
    }
