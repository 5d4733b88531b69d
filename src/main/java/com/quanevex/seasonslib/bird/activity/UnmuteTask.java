/*
 * Runnable that clears the sound controller's mute, so the unmute can be posted to run later.
 */
package com.quanevex.seasonslib.bird.activity;

class UnmuteTask implements Runnable {
	final MainActivity activity;

	UnmuteTask(MainActivity p1)
	{
		this.activity = p1;
	}

	@Override
	public void run() {
		this.activity.soundController.setMuted(false);
	}
}
