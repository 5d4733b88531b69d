package com.quanevex.seasonslib.bird;

public final class BirdUtils {
    /**
     * Sets the needs model of the given bird
     */
    public static void setBody(Bird bird, BirdNeeds body) {
        // This replaces the injected body; later mood and level lookups read this one.
        bird.body = body;
    }
}
