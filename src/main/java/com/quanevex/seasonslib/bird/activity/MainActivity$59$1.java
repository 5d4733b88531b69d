package com.quanevex.seasonslib.bird.activity;

	class MainActivity$59$1 implements TouchListener {
		final MainActivity$59 outer;

		MainActivity$59$1(MainActivity$59 outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Handed to showTransition. It calls showCoinReward with the mode and level captured
			// by MainActivity$59.
			this.outer.activity.showCoinReward(this.outer.mode,
					this.outer.level);
		}
	}
