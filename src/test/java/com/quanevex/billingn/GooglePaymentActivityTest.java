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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class GooglePaymentActivityTest {

    @Before
    public void nothingOwned() {
        InAppBillingService.resetForTest();
    }

    /** The stand-in outlives the test's app: leave nothing owned to the next test. */
    @After
    public void forget() {
        InAppBillingService.resetForTest();
    }

    GooglePaymentActivity pay(Activity caller, int requestCode) {
        GooglePaymentActivity.startPayment(caller, requestCode);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        GooglePaymentActivity activity = Robolectric.buildActivity(GooglePaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidPurchaseIsCanceledWithErrorAlert() {
        // opened while the start-up billing setup is still pending: the purchase waits for it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GooglePaymentActivity.class)
                .putExtra(GooglePaymentActivity.EXTRA_REQUEST_CODE, 201);
        GooglePaymentActivity activity = Robolectric.buildActivity(GooglePaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        String message = shadowOf(alert).getMessage().toString();
        assertTrue(message, message.startsWith("Error. Purchase failed."));
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completedPurchasesEndWithResultOk() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InAppBillingService.completeNextPurchaseForTest();
        GooglePaymentActivity coins = pay(caller, 205);
        assertEquals(Activity.RESULT_OK, shadowOf(coins).getResultCode());
        assertTrue(coins.isFinishing());

        InAppBillingService.completeNextPurchaseForTest();
        GooglePaymentActivity premium = pay(caller, 301);
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertTrue(premium.isFinishing());
    }
}
