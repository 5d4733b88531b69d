package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$5 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$5(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// Fourth tick, at 160 ms: the gauge shows prevScore plus four steps.
			this.outer.gauge.setValue(this.outer.prevScore + 4 * this.step);
		}
	}
