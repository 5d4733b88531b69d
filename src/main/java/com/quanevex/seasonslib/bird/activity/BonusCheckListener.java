/*
 * Touch callback that runs offerBonus, checkBonus and checkPunish, in that order, on the activity
 * reached through BonusCheckWaitTask.
 */
package com.quanevex.seasonslib.bird.activity;

	class BonusCheckListener implements TouchListener {
		final BonusCheckWaitTask outer;

		BonusCheckListener(BonusCheckWaitTask outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			this.outer.activity.offerBonus();
			this.outer.activity.checkBonus();
			this.outer.activity.checkPunish();
		}
	}
