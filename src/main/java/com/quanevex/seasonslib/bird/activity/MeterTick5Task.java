/*
 * Fifth gauge tick, posted at 200 ms; sets prevScore + 5 * step, e.g. 50 + 15 = 65.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick5Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick5Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 5 * this.step);
		}
	}
