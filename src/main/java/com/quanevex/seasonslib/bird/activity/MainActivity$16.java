package com.quanevex.seasonslib.bird.activity;

class MainActivity$16 implements Runnable {
    final MainActivity activity;
    final int count;

    MainActivity$16(MainActivity mainactivity, int count) {
        this.activity = mainactivity;
        this.count = count;
    }

    /**
     * The empty-string concatenation turns count into the displayed text.
     */
    @Override
    public void run() {
        this.activity.scoreText.a("" + this.count);
    }
}
