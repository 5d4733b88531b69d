package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$8 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$8(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Seventh tick, at 280 ms: the gauge shows prevScore plus seven steps.
			this.outer.gauge.setValue(this.outer.prevScore + 7 * this.step);
		}
	}
