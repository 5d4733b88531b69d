package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$3 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$3(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Second tick, at 80 ms: the gauge shows prevScore plus two steps.
			this.outer.gauge.setValue(this.outer.prevScore + 2 * this.step);
		}
	}
