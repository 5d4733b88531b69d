/*
 * Runnable that plays the congratulation sound through the activity's soundController, passing
 * true.
 */
package com.quanevex.seasonslib.bird.activity;

	class CongratulationSoundTask implements Runnable {
		final MainActivity activity;

		CongratulationSoundTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			this.activity.soundController.playCongratulation(true);
		}
	}
