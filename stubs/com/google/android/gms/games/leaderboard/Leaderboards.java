// Stand-in for Play games' Leaderboards: plain; as the stand-in client never connects, each call fails as the real one does on a
// client that is not connected.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Leaderboards {

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
