package com.quanevex.seasonslib.bird.activity;

class MainActivity$9 implements Runnable {
	final MainActivity activity;

	MainActivity$9(MainActivity p1)
	{
		this.activity = p1;
	}

	/**
	 * Called when the runnable runs; it re-enables the activity's sound controller.
	 */
	@Override
	public void run() {
		this.activity.soundController.setMuted(false);
	}
}
