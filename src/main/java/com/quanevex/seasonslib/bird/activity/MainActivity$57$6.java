package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$6 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$6(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Fifth tick, at 200 ms: the gauge shows prevScore plus five steps.
			this.outer.gauge.setValue(this.outer.prevScore + 5 * this.step);
		}
	}
