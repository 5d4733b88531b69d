package com.quanevex.seasonslib.bird.activity;

class MainActivity$31$2 implements java.lang.Runnable {
    final   MainActivity$31 owner;

    MainActivity$31$2(MainActivity$31 listener) {
        super();
        owner = listener;
        return;
    }

    /**
     * Shown when 4 seconds or less remain, or the interval is over.
     */
    @Override
    public void run() {

        (new ToastHelper(owner.activity)).showToast("       Next daily bonus appears soon", false, true);
    }
}
