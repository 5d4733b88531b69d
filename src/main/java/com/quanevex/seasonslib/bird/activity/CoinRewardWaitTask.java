/*
 * Runnable that, unless the activity is finishing, stores a non-cancelable spinner ProgressDialog
 * in the activity's progressDialog field, shows it, and starts showTransition with a
 * CoinRewardListener carrying mode and level.
 */
package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

	class CoinRewardWaitTask implements Runnable {
		final MainActivity activity;
		final int mode;
		final int level;

		CoinRewardWaitTask(MainActivity activity, int mode, int level) {
			this.activity = activity;
			this.mode = mode;
			this.level = level;
		}

		@Override
		public void run() {
			// Once the activity is finishing, nothing happens, not even the transition.
			if (!this.activity.isFinishing()) {
				this.activity.progressDialog = new ProgressDialog(
						this.activity, StyleIds.progressDialogTheme);
				this.activity.progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.activity.progressDialog.setCancelable(false);
				this.activity.progressDialog.show();
				this.activity
						.showTransition(new CoinRewardListener(this));
			}
		}
	}
