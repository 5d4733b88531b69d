/*
 * Relays billing outcomes to the payment screen: success closes it with RESULT_OK, while errors
 * set RESULT_CANCELED and show a message. A weak reference keeps this listener from holding the
 * screen alive.
 */
package com.quanevex.billingn;

import android.app.Activity;
import android.content.Intent;

import com.quanevex.seasonslib.billingnew.utils.BillingListener;

import java.lang.ref.WeakReference;

class BillingCallback implements BillingListener {

	WeakReference<GooglePaymentActivity> activityRef;

	BillingCallback(GooglePaymentActivity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	@Override
	public void onSuccess() {
		GooglePaymentActivity activity = activityRef.get();
		// Null once the activity has been collected, in which case the outcome is not delivered.
		if (activity != null) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	public void onError(String error) {
		GooglePaymentActivity activity = activityRef.get();
		if (activity != null) {
			// The error dialog finishes the screen when it is dismissed, so finish is not called
			// here.
			activity.setResult(Activity.RESULT_CANCELED, new Intent());
			activity.showError(error);
		}
	}
}
