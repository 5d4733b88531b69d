/*
 * Screen that runs a single purchase. Callers start it for result with a request code, and
 * onCreate passes that code and a callback to the shared billing manager. The callback later sets
 * the result and, on success, finishes the screen. Errors appear in a dialog whose dismissal also
 * finishes it. Activity results are forwarded to the manager.
 */
package com.quanevex.billingn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.WindowManager;

import com.quanevex.seasonslib.billingnew.BillingManager;
import com.crashlytics.android.Crashlytics;

public class GooglePaymentActivity extends Activity {

	public static String EXTRA_REQUEST_CODE = "requestCode";
	protected BillingManager billingManager;

	private BillingCallback callback;

	private static final String TAG = "com.quanevex.billingn.GooglePaymentActivity";

	public static void startPayment(Activity activity, int requestCode) {
		// The same request code goes into the intent and into startActivityForResult, so the
		// caller sees it again in its own onActivityResult.
		activity.startActivityForResult(createIntent(activity.getApplicationContext(), requestCode), requestCode);
	}

	public static void startPayment(Fragment fragment, int requestCode) {
		fragment.startActivityForResult(createIntent(fragment.requireContext(), requestCode), requestCode);
	}

	private static Intent createIntent(Context context, int requestCode) {
		Intent intent = new Intent(context, GooglePaymentActivity.class);
		intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		billingManager = BillingManager.getInstance(getApplicationContext());
		// Without a manager no purchase can start, so the screen closes at once with no result
		// set, which the caller receives as RESULT_CANCELED.
		if (billingManager == null) {
			finish();
			return;
		}
		// Gives -1 if the screen was started without startPayment.
		int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1);
		callback = new BillingCallback(this);
		billingManager.purchase(this, callback, requestCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		callback = null;
	}

	public void showError(String error) {
		Log.e(TAG, "**** Billing Error: " + error);
		showAlert("Error. " + error);
	}

	void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		AlertDialog alert = bld.create();
		alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		try {
			// Showing a dialog on a finishing or detached window can throw BadTokenException,
			// which is logged here instead of crashing.
			if (!isFinishing()) alert.show();
		} catch (WindowManager.BadTokenException e){
			alert.setOnDismissListener(null);
			Crashlytics.log(Log.ERROR, TAG, e.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for the purchase started in onCreate arrive here and are passed on to the
		// manager.
		billingManager.onActivityResult(requestCode, resultCode, data);
	}
}
