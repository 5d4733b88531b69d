/*
 * Shows a toast telling the player which bird level an action needs; type is that level number,
 * and showToast gets false.
 */
package com.quanevex.seasonslib.bird.activity;

class LevelNeededToastTask implements java.lang.Runnable {
    final   SkillTreeListener owner;
    final int type;

    LevelNeededToastTask(SkillTreeListener listener, int i) {
        super();
        owner = listener;
        type = i;
        return;
    }

    @Override
    public void run() {

        new ToastHelper(owner.activity).showToast(     "You Need Bird Level " + type
                +" to complete this action.", false);
    }
}
