package com.quanevex.seasonslib;

public final class ShutdownReceiverInjector {

    /**
     * Assigns ShutdownReceiver.birdNeeds, which onReceive uses right after injection.
     */
    public static void setBirdNeeds(ShutdownReceiver instance, com.quanevex.seasonslib.bird.BirdNeeds birdNeeds) {
        instance.birdNeeds = birdNeeds;
    }
}
