/*
 * Back button handler: it plays a click and calls handleBack only when the saved help step is OFF
 * or FINISH, or when the live tutorialStep is SHOP_BACK; other taps do nothing.
 */
package com.quanevex.seasonslib.bird.activity;

class BackButtonListener implements org.andengine.entity.f.e {
    final MainActivity activity;

    BackButtonListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void a(org.andengine.entity.f.d source, float f, float f1) {
        if (activity.gameState.getLastHelpStep() == BirdState.OFF || activity.gameState.getLastHelpStep() == BirdState.FINISH || activity.tutorialStep == BirdState.SHOP_BACK) {
            activity.soundController.playClick(true);
            activity.handleBack();
        }
    }
}
