package com.quanevex.seasonslib.bird;

public final class BirdUtils {
    /**
     * Sets the needs model of the given bird
     */
    public static void setNeeds(Bird bird, BirdNeeds needs) {
        // This replaces the injected needs model; later mood and level lookups read this one.
        bird.needs = needs;
    }
}
