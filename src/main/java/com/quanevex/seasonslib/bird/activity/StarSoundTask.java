package com.quanevex.seasonslib.bird.activity;

class StarSoundTask implements Runnable {
    final MainActivity activity;

    StarSoundTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Wraps playStar(true) so it can be posted as a task.
     */
    @Override
    public void run() {
        activity.soundController.playStar(true);
    }
}
