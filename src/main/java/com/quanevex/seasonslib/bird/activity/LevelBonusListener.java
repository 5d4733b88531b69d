/*
 * Handles the two choices for the level bonus. Both variants click, then, if levelBonusPending is
 * still set, store the elapsed-realtime bonus time and add 220 coins. onAction() then goes back
 * and runs checkRateUs; onAction(int) instead shows a rewarded video whose LevelBonusVideoListener
 * does that afterwards.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

	class LevelBonusListener implements ActionListener {
		final MainActivity activity;

		LevelBonusListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAction() {
			this.activity.soundController.playClick(true);
			// levelBonusPending is cleared first, so only the first press adjusts the score. The
			// 220 matches the coins of the video offered in onAction(int).
			if (this.activity.levelBonusPending) {
				this.activity.levelBonusPending = false;
				this.activity.gameState.setLastTimeDailyBonus(SystemClock
						.elapsedRealtime());
				// The display is updated before the stored total: with 100 coins, updateScore gets
				// 320 and setCoins then stores 320.
				this.activity.updateScore(this.activity.gameState.getCoins()
						+ 220);
				this.activity.gameState.setCoins(this.activity.gameState
						.getCoins() + 220);
			}
			this.activity.handleBack();
			this.activity.checkRateUs(this.activity.lastLevel);
		}

		@Override
		public void onAction(int paramInt) {
			this.activity.soundController.playClick(true);
			if (this.activity.levelBonusPending) {
				this.activity.levelBonusPending = false;
				this.activity.gameState.setLastTimeDailyBonus(SystemClock
						.elapsedRealtime());
				this.activity.updateScore(this.activity.gameState.getCoins()
						+ 220);
				this.activity.gameState.setCoins(this.activity.gameState
						.getCoins() + 220);
			}
			this.activity.showRewardedVideo(220, 0,
					new LevelBonusVideoListener(this));
		}
	}
