package com.quanevex.seasonslib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShutdownReceiver extends BroadcastReceiver {
    com.quanevex.seasonslib.bird.BirdNeeds birdNeeds;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers, so birdNeeds is injected on each broadcast before it is
        // used.
        App.getAppComponent().injectShutdownReceiver(this);
        birdNeeds.resetTimers();
    }
}
