package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$9 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$9(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Eighth tick, at 320 ms: the gauge shows prevScore plus eight steps.
			this.outer.gauge.setValue(this.outer.prevScore + 8 * this.step);
		}
	}
