/*
 * Click listener that behaves like CloseButtonListener: each click calls finish on the dialog
 * passed to the constructor.
 */
package com.quanevex.seasons.ad;

import android.view.View;

/**
 * Closes the ad dialog.
 */
final class OkButtonListener implements View.OnClickListener {
    private final AdDialog dialog;

    OkButtonListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
