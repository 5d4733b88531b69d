// Stand-in for Play games' Games: the games API, its scope, achievements and leaderboards.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

    public static final Api API = new Api();

    public static final Scope SCOPE_GAMES = new Scope();

    public static final Achievements Achievements = new Achievements();

    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }

    /**
     * Throws for any client; Play services does so only for unconnected clients.
     */
    public static void signOut(GoogleApiClient client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
