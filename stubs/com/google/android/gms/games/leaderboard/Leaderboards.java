// Stand-in for Play games' Leaderboards: plain; as the stand-in client never connects, each call fails as the real one does on a
// client that is not connected.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.s;

public final class Leaderboards {

    /** getAllLeaderboardsIntent(GoogleApiClient) */
    public Intent a(s client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** submitScore(GoogleApiClient, String, long) */
    public void a(s client, String leaderboardId, long score) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
