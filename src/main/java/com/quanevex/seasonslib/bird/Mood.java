/*
 * Moods a bird shows, each choosing its own eye and beak textures.
 */
package com.quanevex.seasonslib.bird;

public enum Mood {
    NORMAL, HAPPY, SORROW
}
