/*
 * Seventh gauge tick, posted at 280 ms; sets prevScore + 7 * step, e.g. 50 + 21 = 71.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick7Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick7Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 7 * this.step);
		}
	}
