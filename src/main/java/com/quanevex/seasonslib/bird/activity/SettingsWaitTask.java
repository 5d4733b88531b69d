/*
 * Shows a spinner ProgressDialog over the activity and then starts a transition whose callback is
 * built from this task. The dialog is stored in the activity's progressDialog field, which
 * TransitionTask dismisses once gameReady is set.
 */
package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;
import android.view.WindowManager;

import com.quanevex.seasonslib.StyleIds;
import com.crashlytics.android.Crashlytics;

class SettingsWaitTask implements java.lang.Runnable {
    final  SettingsButtonListener owner;

    SettingsWaitTask(SettingsButtonListener listener) {
        super();
        owner = listener;
        return;
    }

    /**
     * Not cancelable, and shown only while the activity is not finishing.
     */
    @Override
    public void run() {
        // A new dialog replaces any earlier one held in progressDialog, and that earlier dialog is
        // not dismissed here.
        owner.activity.progressDialog = new ProgressDialog(owner.activity, StyleIds.progressDialogTheme);
        owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.activity.progressDialog.setCancelable(false);
        // A BadTokenException is logged, and the transition still starts afterwards.
        try {
            if (!owner.activity.isFinishing())
            owner.activity.progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Crashlytics.log(6, MainActivity.TAG, e.toString());
        }
        owner.activity.showTransition(new OpenSettingsListener(this));
    }
}
