/*
 * Sixth gauge tick, posted at 240 ms; sets prevScore + 6 * step, e.g. 50 + 18 = 68.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick6Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick6Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 6 * this.step);
		}
	}
