// Stand-in for Play games' Games under its obfuscated name (b_2 in the code): the games API, its scope, achievements and leaderboards.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.s;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class b_2 {

    /** API */
    public static final Api d = new Api();

    /** SCOPE_GAMES */
    public static final Scope b = new Scope();

    /** Achievements */
    public static final Achievements g = new Achievements();

    /** Leaderboards */
    public static final Leaderboards i = new Leaderboards();

    private b_2() {
    }

    /** signOut(GoogleApiClient) */
    public static void b(s client) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
