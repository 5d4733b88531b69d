/*
 * Runnable that writes count into scoreText; the "" + count concatenation turns, for example, 120
 * into "120".
 */
package com.quanevex.seasonslib.bird.activity;

class ScoreFinalTask implements Runnable {
    final MainActivity activity;
    final int count;

    ScoreFinalTask(MainActivity mainactivity, int count) {
        this.activity = mainactivity;
        this.count = count;
    }

    @Override
    public void run() {
        this.activity.scoreText.a("" + this.count);
    }
}
