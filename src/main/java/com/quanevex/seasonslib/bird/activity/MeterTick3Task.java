/*
 * Third gauge tick, posted at 120 ms; sets prevScore + 3 * step, e.g. 50 + 9 = 59.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick3Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick3Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 3 * this.step);
		}
	}
