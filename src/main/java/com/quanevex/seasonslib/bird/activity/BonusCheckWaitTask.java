/*
 * Sets up a blocking spinner and then starts the transition whose callback, BonusCheckListener,
 * runs the bonus checks.
 */
package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

	class BonusCheckWaitTask implements Runnable {
		final MainActivity activity;

		BonusCheckWaitTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Shows a non-cancelable progress dialog, then hands BonusCheckListener to
			// showTransition.
			this.activity.progressDialog = new ProgressDialog(
					this.activity, StyleIds.progressDialogTheme);
			// The dialog is kept in the activity's progressDialog field so another task, such as
			// DismissingTransitionTask, can dismiss it later.
			this.activity.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.activity.progressDialog.setCancelable(false);
			this.activity.progressDialog.show();
			this.activity.showTransition(new BonusCheckListener(this));
		}
	}
