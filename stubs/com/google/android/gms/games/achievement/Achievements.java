// Stand-in for Play games' Achievements: plain; as the stand-in client never connects, each call fails as the real one does on a
// client that is not connected.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {

    public Intent getAchievementsIntent(GoogleApiClient client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public void unlock(GoogleApiClient client, String achievementId) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public void increment(GoogleApiClient client, String achievementId, int steps) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
