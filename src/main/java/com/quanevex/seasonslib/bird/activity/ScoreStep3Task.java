/*
 * Runnable that writes one fixed intermediate score into scoreText. The base and step are captured
 * at construction, so later score changes do not affect it.
 */
package com.quanevex.seasonslib.bird.activity;

class ScoreStep3Task implements Runnable {
    final MainActivity activity;
    final int base;
    final int step;

    ScoreStep3Task(MainActivity mainactivity, int base, int step) {
        this.activity = mainactivity;
        this.base = base;
        this.step = step;
    }

    /**
     * Shows base plus three steps, e.g. base 10, step 5 gives "25".
     */
    @Override
    public void run() {
        this.activity.scoreText.a("" + (this.base + (this.step * 3)));
    }
}
