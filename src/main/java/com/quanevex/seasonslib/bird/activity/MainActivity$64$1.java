package com.quanevex.seasonslib.bird.activity;

	class MainActivity$64$1 implements Runnable {
		final MainActivity$64 outer;

		MainActivity$64$1(MainActivity$64 outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			// Deferred B() on the sprite, run through activity.a by MainActivity$64.
			this.outer.sprite.B();
		}
	}
