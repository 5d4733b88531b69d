package com.quanevex.seasonslib.bird.activity;

	class MainActivity$6$1 implements TouchListener {
		final MainActivity$6 outer;

		MainActivity$6$1(MainActivity$6 outer) {
			this.outer = outer;
		}

		@Override
		public void onTouch(org.andengine.entity.f.h source) {
			// Passed to postTimedAction by onAction(int); it calls handleBack.
			this.outer.activity.handleBack();
		}
	}
