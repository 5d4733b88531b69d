/*
 * Second gauge tick, posted at 80 ms; sets prevScore + 2 * step, e.g. 50 + 6 = 56.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick2Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick2Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 2 * this.step);
		}
	}
