/*
 * Eighth gauge tick, posted at 320 ms; sets prevScore + 8 * step, e.g. 50 + 24 = 74.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick8Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick8Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 8 * this.step);
		}
	}
