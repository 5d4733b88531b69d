/*
 * Shows the activity's rewarded ad if it is loaded, after staging coins and punishes on the
 * activity. Otherwise it only shows a toast.
 */
package com.quanevex.seasonslib.bird.activity;

	class RewardedVideoTask implements Runnable {
		final MainActivity activity;
		final int coins;
		final int punishes;
		final TouchListener listener;

		RewardedVideoTask(MainActivity activity, int coins, int punishes,
				TouchListener listener) {
			this.activity = activity;
			this.coins = coins;
			this.punishes = punishes;
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.activity.rewardedAd.isLoaded()) {
				// Coins and punishes are stored before show() is called, so anything show() reaches already
				// sees them.
				this.activity.pendingCoins = this.coins;
				this.activity.pendingPunishes = this.punishes;
				this.activity.rewardedAd.show();
				// A null listener is allowed; a non-null one is called only on the loaded branch,
				// after show().
				if (this.listener != null) {
					this.listener.onTouch(null);
				}
			} else {
				// Nothing is staged on this branch, so any earlier pendingCoins and
				// pendingPunishes values are left as they were.
				new ToastHelper(this.activity)
						.showToast(
								"Now there are no videos available. Please, try again later.",
								false);
			}
		}
	}
