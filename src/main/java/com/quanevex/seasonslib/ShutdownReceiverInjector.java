package com.quanevex.seasonslib;

public final class ShutdownReceiverInjector {

    /**
     * Assigns ShutdownReceiver.service, which onReceive uses right after injection.
     */
    public static void setService(ShutdownReceiver instance, com.quanevex.seasonslib.bird.BirdNeeds service) {
        instance.service = service;
    }
}
