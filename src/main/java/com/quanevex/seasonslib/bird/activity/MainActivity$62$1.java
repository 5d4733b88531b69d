package com.quanevex.seasonslib.bird.activity;

	class MainActivity$62$1 implements TouchListener {
		final MainActivity$62 outer;

		MainActivity$62$1(MainActivity$62 outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Passed to showTransition. It runs offerBonus, checkBonus and checkPunish in that
			// order.
			this.outer.activity.offerBonus();
			this.outer.activity.checkBonus();
			this.outer.activity.checkPunish();
		}
	}
