package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

	class DailyBonusListener implements ActionListener {
		final MainActivity activity;

		DailyBonusListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAction() {
			creditBonus();
			this.activity.handleBack();
		}

		@Override
		public void onAction(int paramInt) {
			creditBonus();
			this.activity.showRewardedVideo(260, 0, new DailyBonusVideoListener(
					this));
		}

		/**
		 * bonusPending is cleared first, so only the first press adjusts the score. The 260 added
		 * matches the coins the rewarded video adds.
		 */
		private void creditBonus() {
			this.activity.soundController.playClick(true);
			if (this.activity.bonusPending) {
				this.activity.bonusPending = false;
				this.activity.gameState.setLastTimeDailyBonus(SystemClock
						.elapsedRealtime());
				this.activity.updateScore(this.activity.gameState.getCoins()
						+ 260);
				this.activity.gameState.setCoins(this.activity.gameState
						.getCoins() + 260);
			}
		}
	}
