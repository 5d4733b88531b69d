package com.quanevex.seasonslib.bird.activity;

	class RewardedVideoTask implements Runnable {
		final MainActivity activity;
		final int videoSlot;
		final int videoIndex;
		final TouchListener listener;

		RewardedVideoTask(MainActivity activity, int videoSlot, int videoIndex,
				TouchListener listener) {
			this.activity = activity;
			this.videoSlot = videoSlot;
			this.videoIndex = videoIndex;
			this.listener = listener;
		}

		@Override
		public void run() {
			if (this.activity.rewardedAd.a()) {
				// Slot and index are stored before b() is called, so anything b() reaches already
				// sees them.
				this.activity.pendingCoins = this.videoSlot;
				this.activity.pendingPunishes = this.videoIndex;
				this.activity.rewardedAd.b();
				// The listener is optional and receives a null source.
				if (this.listener != null) {
					this.listener.onTouch(null);
				}
			} else {
				new ToastHelper(this.activity)
						.showToast(
								"Now there are no videos available. Please, try again later.",
								false);
			}
		}
	}
