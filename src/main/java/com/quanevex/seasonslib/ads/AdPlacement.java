/*
 * Lists where ads may show, each with the minimum minutes between ads and the screen count
 * AdManager.show needs.
 */
package com.quanevex.seasonslib.ads;

public enum AdPlacement {

    SETTINGS(2, 1),
    GAME(3, 0),
    BIRD_SCREEN(5, 2);

    int intervalMinutes;
    int minCount;

    AdPlacement(int intervalMinutes, int minCount) {
        this.intervalMinutes = intervalMinutes;
        this.minCount = minCount;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public int getMinCount(){
        return minCount;
    }

}
