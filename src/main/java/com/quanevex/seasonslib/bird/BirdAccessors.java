package com.quanevex.seasonslib.bird;

import com.quanevex.seasonslib.SeasonsPreferences;

/**
 * Sets BirdScene's difficulty and audio fields from outside the scene.
 */
public final class BirdAccessors {

    public static void setNeedsModel(BirdScene gameScene, BirdNeeds needsModel) {
        gameScene.difficulty = needsModel;
    }

    public static void setCallback(BirdScene gameScene, SeasonsPreferences callback) {
        gameScene.audio = callback;
    }

}
