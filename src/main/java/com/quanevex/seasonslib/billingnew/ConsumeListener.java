/*
 * Receives the result of consuming a purchase and passes success on to the given BillingListener.
 * BillingManager's inventory query and PurchaseListener each create one per consumption. A failure
 * goes to the manager's onError alert, not to the listener, and callbacks are ignored once the
 * manager has no helper. The listener is called without a null check, so it must be non-null.
 */
package com.quanevex.seasonslib.billingnew;

import android.util.Log;

import com.quanevex.seasonslib.billingnew.utils.BillingListener;
import com.quanevex.seasonslib.billingnew.utils.IabResult;
import com.quanevex.seasonslib.billingnew.utils.OnConsumeFinishedListener;
import com.quanevex.seasonslib.billingnew.utils.Purchase;

    class ConsumeListener implements OnConsumeFinishedListener {
        final BillingManager manager;
        private BillingListener listener;

        ConsumeListener(BillingManager manager, BillingListener listener){
            this.manager = manager;
            this.listener = listener;
        }

        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(manager.TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (manager.billingHelper == null) return;

            if (result.isSuccess()) {
                Log.d(manager.TAG, "Consumption successful. Provisioning.");

                listener.onSuccess();
            } else {
                manager.onError("Error while consuming: " + result);
            }
            Log.d(manager.TAG, "End consumption flow.");
        }
    }
