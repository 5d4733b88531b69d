/*
 * Each need carries a storage id, a base target, a growth per level and the hours a full need
 * takes to empty; BirdNeeds sets the target to base + growth × level, so FOOD at level 2 targets
 * 60.
 */
package com.quanevex.seasonslib.bird;

public enum NeedType {

    FOOD(2,50,5,12),
    DRINK(3, 50, 5, 10),
    SLEEP(4, 50, 5, 16),
    GAME(1, 50, 5, 10);

    private int id;
    private int base;
    private int growth;
    private int periodHours;

    NeedType(int id,int base, int growth, int periodHours) {
        this.id = id;
        this.base = base;
        this.growth = growth;
        this.periodHours = periodHours;
    }

    public int getId() {
        return id;
    }

    public int getGrowth() {
        return growth;
    }

    public int getBase() {
        return base;
    }

    public int getPeriodHours() {
        return periodHours;
    }
}
