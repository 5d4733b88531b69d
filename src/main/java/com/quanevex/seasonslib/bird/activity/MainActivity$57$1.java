package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$1 implements Runnable {
		final MainActivity$57 outer;
		final int step;

		MainActivity$57$1(MainActivity$57 outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			// First tick, at 40 ms: the gauge shows prevScore plus one step.
			this.outer.gauge.setValue(this.outer.prevScore + this.step
					* 1);
		}
	}
