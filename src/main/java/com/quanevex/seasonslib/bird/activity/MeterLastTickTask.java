/*
 * Last gauge tick, at 400 ms: sets the exact end value, min(prevScore + scoreStep, maxScore),
 * which truncated steps can miss, and clears meterFilling.
 */
package com.quanevex.seasonslib.bird.activity;

	class MeterLastTickTask implements Runnable {
		final MeterFillListener outer;

		MeterLastTickTask(MeterFillListener outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			this.outer.gauge.setValue(this.outer.prevScore
					+ this.outer.scoreStep > this.outer.maxScore ? this.outer.maxScore
					: this.outer.prevScore + this.outer.scoreStep);
			this.outer.activity.meterFilling = false;
		}
	}
