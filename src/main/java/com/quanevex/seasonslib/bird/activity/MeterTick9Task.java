/*
 * Ninth gauge tick, posted at 360 ms; sets prevScore + 9 * step, e.g. 50 + 27 = 77.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick9Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick9Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + 9 * this.step);
		}
	}
