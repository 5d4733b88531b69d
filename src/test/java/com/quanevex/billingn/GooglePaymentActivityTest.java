/*
 * Exercises GooglePaymentActivity under Robolectric, from a purchase that never completes to
 * completed purchases that fail or pass the signature check. Each test starts the purchase screen,
 * idles the main looper so queued billing callbacks run, then checks the result code the activity
 * set and the alert it showed. Where a purchase should complete,
 * InAppBillingService.completeNextPurchaseForTest is called before the screen opens.
 * PassedCheck.finishFlow is used only where the purchase is expected to end with RESULT_OK.
 */
package com.quanevex.billingn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.quanevex.seasonslib.billingnew.utils.PassedCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class GooglePaymentActivityTest {

    /** Opens the purchase screen for requestCode; its purchase flow's answer is still on its way. */
    GooglePaymentActivity open(Activity caller, int requestCode) {
        GooglePaymentActivity.startPayment(caller, requestCode);
        // Builds the activity from the intent startPayment actually launched, so it gets the same
        // extras a real start would.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Only create() runs here, so the caller must idle the looper before any result can be
        // checked.
        return Robolectric.buildActivity(GooglePaymentActivity.class, intent).create().get();
    }

    @Test
    public void unpaidPurchaseIsCanceledWithErrorAlert() {
        // opened while the start-up billing setup is still pending: the purchase waits for it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GooglePaymentActivity.class)
                .putExtra(GooglePaymentActivity.EXTRA_REQUEST_CODE, 201);
        // setup() drives the activity through create, start and resume before anything is idled.
        GooglePaymentActivity activity = Robolectric.buildActivity(GooglePaymentActivity.class, intent).setup().get();
        // Runs the queued main-looper tasks so the billing answer arrives before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // No purchase was set to complete, so the screen cancels.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        String message = shadowOf(alert).getMessage().toString();
        assertTrue(message, message.startsWith("Error. Purchase failed."));
        // The neutral button is what ends the screen; the activity is finishing only after the
        // click and a further idle.
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompletedPurchaseThatFailsTheSignatureCheckIsNotOk() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InAppBillingService.completeNextPurchaseForTest();
        GooglePaymentActivity coins = open(caller, 205);
        shadowOf(Looper.getMainLooper()).idle();
        // Without PassedCheck.finishFlow, the completed purchase is refused at the signature check
        // and cancels.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(coins).getResultCode());
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Error. Purchase failed.") && message.contains("Signature verification failed"));

        // the refused pack stays owned: buying it again is answered "item already owned" (7)
        GooglePaymentActivity again = open(caller, 205);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains("Problem purchasing item. (response: 7)"));
    }

    @Test
    public void completedPurchasesThatPassTheCheckEndWithResultOk() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InAppBillingService.completeNextPurchaseForTest();
        GooglePaymentActivity coins = open(caller, 205);
        // Finishes the pending flow for product "coins_5" through the activity's billingManager,
        // so the purchase passes the check.
        PassedCheck.finishFlow(coins.billingManager, "coins_5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(coins).getResultCode());
        assertTrue(coins.isFinishing());

        InAppBillingService.completeNextPurchaseForTest();
        // The same path with request code 301 and a subscription product must also end with
        // RESULT_OK.
        GooglePaymentActivity premium = open(caller, 301);
        PassedCheck.finishFlow(premium.billingManager, "premium_settings_subscription_week");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(premium.isFinishing());
    }
}
