package com.quanevex.seasonslib.bird.activity;

class MainActivity$19$1 implements java.lang.Runnable {
    final   MainActivity$19 owner;
    final int type;

    MainActivity$19$1(MainActivity$19 listener, int i) {
        super();
        owner = listener;
        type = i;
        return;
    }

    /**
     * Runs on the main handler. type is the required level, passed in as j.
     */
    @Override
    public void run() {

        new ToastHelper(owner.activity).showToast(     "You Need Bird Level " + type
                +" to complete this action.", false);
    }
}
