/*
 * Runnable that builds a new ToastHelper for the activity held by BonusButtonListener and shows a
 * toast saying the next daily bonus appears soon.
 */
package com.quanevex.seasonslib.bird.activity;

class BonusSoonToastTask implements java.lang.Runnable {
    final   BonusButtonListener owner;

    BonusSoonToastTask(BonusButtonListener listener) {
        super();
        owner = listener;
        return;
    }

    @Override
    public void run() {

        (new ToastHelper(owner.activity)).showToast("       Next daily bonus appears soon", false, true);
    }
}
