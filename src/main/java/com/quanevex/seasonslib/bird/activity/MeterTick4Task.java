/*
 * Fourth gauge tick, posted at 160 ms; sets prevScore + 4 * step, e.g. 50 + 12 = 62.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick4Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick4Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 4 * this.step);
		}
	}
