package com.quanevex.seasonslib.di;

/**
 * Made once at the end of App.onCreate, which keeps no reference to it. Nothing in the program
 * reads it, so it does nothing.
 */
public final class AppInitializer {

    public AppInitializer(int count) {
    }
}
