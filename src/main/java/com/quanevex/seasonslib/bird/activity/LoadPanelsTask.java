/*
 * Loads every panel's textures once the engine is up, then opens the game. Without an engine or a
 * texture manager it only resets hintCount to 0 and leaves gameReady alone. Otherwise it loads the
 * settings, coins, shop, bonus, level, rate-us and punish resources, sets gameReady and calls
 * initGameScene.
 */
package com.quanevex.seasonslib.bird.activity;

class LoadPanelsTask implements Runnable {
    final MainActivity activity;

    LoadPanelsTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    public void run() {
        // One CoinPackListener is shared by the settings and coins panels.
        final ActionListener shopActionListener = new CoinPackListener(this);
        if (activity.getEngine() == null) {
            activity.hintCount = 0;
            return;
        }
        org.andengine.opengl.texture.e texturemanager = activity.getTextureManager();
        if (texturemanager == null) {
            activity.hintCount = 0;
        } else {
            activity.settingsPanel.initResources(activity.getApplicationContext(), texturemanager,
                    activity.getFont(), shopActionListener, activity.gameHelper, activity.gameState);
            activity.coinsPanel.loadResources(activity.getApplicationContext(), texturemanager,
                    activity.getFont(), shopActionListener);
            activity.loadShopTextures();
            activity.bonusPanel.loadResources(activity.getApplicationContext(), texturemanager);
            activity.levelPanel.loadResources(activity.getApplicationContext(), texturemanager);
            activity.rateUsPanel.loadTextures(activity.getApplicationContext(), texturemanager);
            activity.punishPanel.loadTextures(activity.getApplicationContext(), texturemanager);
            // gameReady is set only after all loads, since PendingTransitionTask waits for it
            // before dismissing the progress dialog.
            activity.gameReady = true;
            activity.initGameScene();
        }
    }
}
