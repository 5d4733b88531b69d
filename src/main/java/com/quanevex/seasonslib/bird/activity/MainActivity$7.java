package com.quanevex.seasonslib.bird.activity;

	class MainActivity$7 implements Runnable {
		final MainActivity activity;

		MainActivity$7(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Wrapped in a Runnable so callers can post or delay the congratulation sound.
			this.activity.soundController.playCongratulation(true);
		}
	}
