/*
 * Reacts to choices on a purchase panel. Each choice plays the click first, then starts a payment
 * through GooglePaymentActivity with a product code or opens a rewarded video. The LoadPanelsTask
 * is held only to reach its activity.
 */
package com.quanevex.seasonslib.bird.activity;

import com.quanevex.billingn.GooglePaymentActivity;

class CoinPackListener implements ActionListener {
    final LoadPanelsTask owner;

    CoinPackListener(LoadPanelsTask task) {
        super();
        this.owner = task;
        return;
    }

    /**
     * Choices 1 and 3 to 6 start payments with codes 201 and 202 to 205. Choice 2 calls
     * showRewardedVideo(50, 0, null). Other values only click.
     */
    public void onAction(int i) {
        this.owner.activity.soundController.playClick(true);
        switch (i) {
            case 1:
                GooglePaymentActivity.startPayment(this.owner.activity, 201);
                break;
            case 2:
                // Unlike DailyBonusListener, no listener is passed here, so this choice has no
                // follow-up step of its own.
                this.owner.activity.showRewardedVideo(50, 0, null);
                break;
            case 3:
                GooglePaymentActivity.startPayment(this.owner.activity, 202);
                break;
            case 4:
                GooglePaymentActivity.startPayment(this.owner.activity, 203);
                break;
            case 5:
                GooglePaymentActivity.startPayment(this.owner.activity, 204);
                break;
            case 6:
                GooglePaymentActivity.startPayment(this.owner.activity, 205);
                break;
            default:
                break;
        }
    }

    /**
     * Closing the shop without a choice only plays the click.
     */
    public void onAction() {
        this.owner.activity.soundController.playClick(true);
    }
}
