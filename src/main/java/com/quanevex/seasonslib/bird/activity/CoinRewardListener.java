package com.quanevex.seasonslib.bird.activity;

	class CoinRewardListener implements TouchListener {
		final CoinRewardWaitTask outer;

		CoinRewardListener(CoinRewardWaitTask outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Handed to showTransition. It calls showCoinReward with the mode and level captured
			// by CoinRewardWaitTask.
			this.outer.activity.showCoinReward(this.outer.mode,
					this.outer.level);
		}
	}
