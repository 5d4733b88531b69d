package com.quanevex.seasonslib.bird.activity;

	class PaidNeedTask implements Runnable {
		final MainActivity activity;
		final int value;
		final int increment;
		final int limit;
		final int item;
		final int total;
		final int spent;

		PaidNeedTask(MainActivity activity, int value, int increment,
				int limit, int item, int total, int spent) {
			this.activity = activity;
			this.value = value;
			this.increment = increment;
			this.limit = limit;
			this.item = item;
			this.total = total;
			this.spent = spent;
		}

		@Override
		public void run() {
			// checkBirdFull runs only once value + increment reaches limit. The score update
			// with total - spent always happens.
			if (this.value + this.increment >= this.limit) {
				this.activity.checkBirdFull(this.item);
			}
			this.activity.updateScore(this.total - this.spent);
		}
	}
