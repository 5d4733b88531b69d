package com.quanevex.seasonslib.bird.activity;

class MainActivity$11 implements Runnable {
    final MainActivity activity;

    MainActivity$11(MainActivity mainactivity) {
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
