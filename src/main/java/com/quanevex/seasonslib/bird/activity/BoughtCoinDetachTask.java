package com.quanevex.seasonslib.bird.activity;

	class BoughtCoinDetachTask implements Runnable {
		final BoughtCoinListener outer;

		BoughtCoinDetachTask(BoughtCoinListener outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			// Deferred B() on the sprite, run through activity.a by BoughtCoinListener.
			this.outer.sprite.B();
		}
	}
