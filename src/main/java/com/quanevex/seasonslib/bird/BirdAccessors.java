package com.quanevex.seasonslib.bird;

import com.quanevex.seasonslib.SeasonsPreferences;

/**
 * Sets BirdScene's needs and preferences fields from outside the scene.
 */
public final class BirdAccessors {

    public static void setNeedsModel(BirdScene gameScene, BirdNeeds needsModel) {
        gameScene.needs = needsModel;
    }

    public static void setPreferences(BirdScene gameScene, SeasonsPreferences preferences) {
        gameScene.preferences = preferences;
    }

}
