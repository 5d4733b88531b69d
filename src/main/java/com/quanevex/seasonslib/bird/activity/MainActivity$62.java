package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

	class MainActivity$62 implements Runnable {
		final MainActivity activity;

		MainActivity$62(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Shows a non-cancelable progress dialog, then hands MainActivity$62$1 to
			// showTransition.
			this.activity.progressDialog = new ProgressDialog(
					this.activity, StyleIds.progressDialogTheme);
			this.activity.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.activity.progressDialog.setCancelable(false);
			this.activity.progressDialog.show();
			this.activity.showTransition(new MainActivity$62$1(this));
		}
	}
