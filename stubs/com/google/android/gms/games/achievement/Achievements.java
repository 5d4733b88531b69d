// Stand-in for Play games' Achievements: plain; as the stand-in client never connects, each call fails as the real one does on a
// client that is not connected.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.s;

public final class Achievements {

    /** getAchievementsIntent(GoogleApiClient) */
    public Intent a(s client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** unlock(GoogleApiClient, String) */
    public void a(s client, String achievementId) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** increment(GoogleApiClient, String, int) */
    public void a(s client, String achievementId, int steps) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
