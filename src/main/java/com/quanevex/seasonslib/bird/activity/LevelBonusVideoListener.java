/*
 * Rewarded-video callback from LevelBonusListener.onAction(int); it ignores the sprite and, like
 * onAction(), goes back and runs checkRateUs with lastLevel.
 */
package com.quanevex.seasonslib.bird.activity;

	class LevelBonusVideoListener implements TouchListener {
		final LevelBonusListener outer;

		LevelBonusVideoListener(LevelBonusListener outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			this.outer.activity.handleBack();
			this.outer.activity.checkRateUs(this.outer.activity.lastLevel);
		}
	}
