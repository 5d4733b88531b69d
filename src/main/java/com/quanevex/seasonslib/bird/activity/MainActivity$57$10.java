package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$10 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$10(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Ninth tick, at 360 ms: the gauge shows prevScore plus nine steps.
			this.outer.gauge.setValue(this.outer.prevScore + 9 * this.step);
		}
	}
