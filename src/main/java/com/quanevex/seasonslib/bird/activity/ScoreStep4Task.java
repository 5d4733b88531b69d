/*
 * Runnable that writes one fixed intermediate score into scoreText. The base and step are captured
 * at construction, so the text it shows is fixed.
 */
package com.quanevex.seasonslib.bird.activity;

class ScoreStep4Task implements Runnable {
    final MainActivity activity;
    final int base;
    final int step;

    ScoreStep4Task(MainActivity mainactivity, int base, int step) {
        this.activity = mainactivity;
        this.base = base;
        this.step = step;
    }

    /**
     * Shows base plus four steps, e.g. base 10, step 5 gives "30".
     */
    @Override
    public void run() {
        this.activity.scoreText.a("" + (this.base + (this.step * 4)));
    }
}
