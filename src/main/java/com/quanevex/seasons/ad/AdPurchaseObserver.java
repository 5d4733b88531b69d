package com.quanevex.seasons.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.quanevex.seasons.billing.PurchaseResponseHandler;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;

/**
 * Hears the verified purchases of the market billing service for the ad dialog. A purchased
 * "ads_free" is stored under ScreenMetrics.ADS_FREE_KEY and closes the dialog.
 */
final class AdPurchaseObserver implements PurchaseResponseHandler.Observer {
    private final Activity activity;
    private final AdDialog dialog;
    private final Handler handler;

    AdPurchaseObserver(Activity activity, AdDialog dialog, Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void onPurchaseStateChange(int purchaseState, String productId, String orderId,
            long purchaseTime, String developerPayload) {
        if (purchaseState != PurchaseResponseHandler.PURCHASED || !"ads_free".equals(productId)) {
            return;
        }
        activity.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE)
                .edit().putBoolean(ScreenMetrics.ADS_FREE_KEY, true).commit();
        handler.post(dialog::finish);
    }
}
