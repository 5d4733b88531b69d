/*
 * Click listener that keeps the dialog given to its constructor; each click calls that dialog's
 * showAdFreeDialog and nothing else.
 */
package com.quanevex.seasons.ad;

import android.view.View;

/**
 * Asks for the ad-free purchase.
 */
final class AdFreeButtonListener implements View.OnClickListener {
    private final AdDialog dialog;

    AdFreeButtonListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showAdFreeDialog();
    }
}
