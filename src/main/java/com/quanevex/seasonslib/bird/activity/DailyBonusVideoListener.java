package com.quanevex.seasonslib.bird.activity;

	class DailyBonusVideoListener implements TouchListener {
		final DailyBonusListener outer;

		DailyBonusVideoListener(DailyBonusListener outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Passed to showRewardedVideo by onAction(int); it calls handleBack.
			this.outer.activity.handleBack();
		}
	}
