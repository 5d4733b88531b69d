package com.quanevex.seasonslib.bird.activity;

	class MainActivity$8$1 implements TouchListener {
		final MainActivity$8 outer;

		MainActivity$8$1(MainActivity$8 outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Delayed path of onAction(int): handleBack, then checkRateUs for lastLevel.
			this.outer.activity.handleBack();
			this.outer.activity.checkRateUs(this.outer.activity.lastLevel);
		}
	}
