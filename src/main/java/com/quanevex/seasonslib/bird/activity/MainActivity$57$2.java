package com.quanevex.seasonslib.bird.activity;

	class MainActivity$57$2 implements Runnable {
		final MainActivity$57 outer;

		MainActivity$57$2(MainActivity$57 outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			// Last tick, at 400 ms, is min(prevScore + scoreStep, maxScore), covering the division
			// remainder.
			this.outer.gauge.setValue(this.outer.prevScore
					+ this.outer.scoreStep > this.outer.maxScore ? this.outer.maxScore
					: this.outer.prevScore + this.outer.scoreStep);
			this.outer.activity.hintShown = false;
		}
	}
