/*
 * First gauge tick, posted 40 ms after the fill starts; sets prevScore + step, e.g. 50 + 3 = 53.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterTick1Task implements Runnable {
		final MeterFillListener outer;
		final int step;

		MeterTick1Task(MeterFillListener outer, int step) {
			this.outer = outer;
			this.step = step;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore + this.step
					* 1);
		}
	}
