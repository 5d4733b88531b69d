package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$4 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$4(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Third tick, at 120 ms: the gauge shows prevScore plus three steps.
			this.outer.gauge.setValue(this.outer.prevScore + 3 * this.step);
		}
	}
