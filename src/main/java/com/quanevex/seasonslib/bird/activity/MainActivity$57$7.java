package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$7 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$7(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Sixth tick, at 240 ms: the gauge shows prevScore plus six steps.
			this.outer.gauge.setValue(this.outer.prevScore + 6 * this.step);
		}
	}
