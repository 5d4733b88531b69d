/*
 * Connects the game to Google Play Games leaderboards and achievements through a GoogleApiClient.
 * Each record method updates the shared GameProgress counters or flags and then flushes them.
 * While connected, flushPendingUpdates sends every pending value, zeroes it and saves the rest.
 * While offline it only saves, so values gathered then are sent after the next onConnected. A
 * resolvable sign-in failure starts a resolution activity with request code 8001, and its result
 * must come back through handleActivityResult for the client to reconnect.
 */
package com.quanevex.seasonslib.bird.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.StringIds;
import com.quanevex.seasonslib.bird.NeedType;
import com.quanevex.seasonslib.bird.math.Difficulty;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class GameHelper {
    // tag for debug logging
    final String logTag = "TanC";
    /**
     * Replaced in the constructor by the activity's application context, which flushPendingUpdates
     * uses to look up leaderboard and achievement id strings.
     */
    Context context = App.getAppContext();
    /**
     * Optional: every callback checks it for null, and connect(listener) or setListener replaces
     * it.
     */
    SignInListener listener;

    // current persisted bundle of game progress and statistics
    GameProgress progress = new GameProgress(this);

    // Client variables
    GoogleApiClient apiClient;

    // are we currently resolving a connection failure?
    boolean resolving = false;

    // set to true if automatically sign in on start is desired
    boolean autoStart = true;

    // set to true when explicit sign in has been requested and not yet fulfilled
    boolean signInRequested = false;

    /**
     * Loads the stored outbox before building the client, so the first onConnected can send data
     * left from an earlier run; the client only starts connecting when connect or
     * connect(listener) is called.
     */
    public GameHelper(Activity activity) {
        context = activity.getApplicationContext();
        // With a stored outbox this swaps progress for the deserialized copy; with none, the
        // zeroed instance from the field initializer stays.
        progress.load(context);

        // Requests the Games API with the games scope; popups such as sign-in banners are anchored
        // to the activity's content view.
        apiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                Log.d(logTag, "onConnected(): connected to Google APIs");
                if (listener != null) {
                    listener.onSignInSucceeded();
                }
                // If the first attempt connects, autoStart is still true, so this becomes true;
                // once a failure has launched the sign-in flow autoStart is false, so this becomes
                // false.
                signInRequested = autoStart;
                // Sends anything queued while offline, for example a best easy score of 120
                // recorded before sign-in.
                if (!progress.isEmpty())
                    flushPendingUpdates();
            }

            @Override
            public void onConnectionSuspended(int i) {
                Log.d(logTag, "onConnectionSuspended(): attempting to connect");
                // Reconnects at once; if that fails, the failure arrives in onConnectionFailed
                // below.
                apiClient.connect();
            }
        }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                Log.d(logTag, "onConnectionFailed(): attempting to resolve");
                // The listener hears of every failure, before the resolving check and whether or
                // not a sign-in flow is opened.
                if (listener != null) {
                    listener.onSignInFailed();
                }
                // Only one resolution runs at a time; handleActivityResult clears this flag when
                // the resolution activity returns.
                if (resolving) {
                    Log.d(logTag, "onConnectionFailed(): already resolving");
                    return;
                }

                // if the sign-in button was clicked or if auto sign-in is enabled,
                // launch the sign-in flow
                if (signInRequested || autoStart) {

                    // Both triggers are cleared, so later failures open the sign-in flow again
                    // only after an explicit connect(listener); a user who cancels sign-in is not
                    // asked again on each reconnect.
                    signInRequested = false;
                    autoStart = false;
                    resolving = true;

                    // Attempt to resolve the connection failure; the result is
                    // delivered to the Activity with request code RC_RESOLVE.
                    if (!GameUtils.resolveConnectionFailure(activity,
                            apiClient, result,
                            8001, context.getString(StringIds.signInErrorMessage))) {
                        // resolveConnectionFailure returns false when no resolution activity
                        // started, so no result will arrive to clear the flag. The literal 8001
                        // passed above equals RC_RESOLVE, which handleActivityResult matches.
                        resolving = false;
                    }
                }
            }
        }).addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .setViewForPopups(activity.findViewById(android.R.id.content)).build();
    }

    /**
     * Starts connecting the client.
     */
    public void connect() {
        // A failure after this call opens the sign-in flow only while autoStart or signInRequested
        // is still set.
        apiClient.connect();
    }

    /**
     * Disconnects the client if it is connected.
     */
    public void disconnect() {
        // Pending progress is not touched here; it stays in memory and in the saved outbox.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Marks an explicit sign-in, so a failure opens the resolution flow even after autoStart was
     * cleared.
     */
    public void connect(SignInListener listener) {
        this.listener = listener;
        applySignIn(true);
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public void signOut() {
        applySignIn(false);
    }

    /**
     * True only while the client is connected at this moment.
     */
    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    private void applySignIn(boolean signIn) {
        if (signIn) {
            // start the sign-in flow
            Log.d(logTag, "Sign-in button clicked");
            // Set before connecting so that onConnectionFailed sees the request.
            signInRequested = true;
            apiClient.connect();
        } else {
            Log.d(logTag, "Sign-out button clicked");
            // When not connected, sign-out does nothing, and signInRequested keeps its value.
            if (apiClient.isConnected()) {
                // sign out.
                signInRequested = false;
                // Games.signOut needs the connected client, so it runs before disconnect.
                Games.signOut(apiClient);
                apiClient.disconnect();
            }
        }
    }

    private boolean isConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    // request code we use when invoking other Activities to complete the
    // sign-in flow.
    final static int RC_RESOLVE = 8001;

    // request code for the achievements and leaderboards UIs.
    final static int RC_UNUSED = 3001;

    /**
     * Opens the achievements screen with RC_UNUSED, which handleActivityResult ignores; without a
     * connection a message dialog is shown instead.
     */
    public void showAchievements(Activity activity) {
        if (isConnected()) {
            activity.startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient),
                    RC_UNUSED);
        } else {
            final Dialog achievementNotAvailable = GameUtils.createMessageDialog(activity, activity.getString(StringIds.achievementsNotAvailableMessage));
            achievementNotAvailable.show();
        }
    }

    /**
     * Same pattern as showAchievements, for the list of all leaderboards.
     */
    public void showLeaderboards(Activity activity) {
        if (isConnected()) {
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(apiClient),
                    RC_UNUSED);
        } else {
            final Dialog leaderboardsNotAvailable = GameUtils.createMessageDialog(activity, activity.getString(StringIds.leaderboardsNotAvailableMessage));
            leaderboardsNotAvailable.show();
        }
    }

    /**
     * Sends each value only when it is positive or true, and resets it right after, so the same
     * amount is not sent twice. Offline, nothing is reset and the whole progress is saved for the
     * next connection. Example: easyGames 3 while connected unlocks the first-game achievement,
     * adds 3 to each of the three easy-games step achievements and sets easyGames to 0.
     */
    final synchronized void flushPendingUpdates() {
        if (!isConnected()) {
            progress.save(context);
            return;
        }

        // Scores hold the best since the last flush: offline games of 120 then 90 leave 120 to
        // submit, then the field returns to 0.
        if (progress.easyModeScores > 0) {
            Games.Leaderboards.submitScore(apiClient, context.getString(StringIds.leaderboardEasyScore), progress.easyModeScores);
            progress.easyModeScores = 0;
        }

        if (progress.normalModeScores > 0) {
            Games.Leaderboards.submitScore(apiClient, context.getString(StringIds.leaderboardNormalScore), progress.normalModeScores);
            progress.normalModeScores = 0;
        }

        if (progress.hardModeScore > 0) {
            Games.Leaderboards.submitScore(apiClient, context.getString(StringIds.leaderboardHardScore), progress.hardModeScore);
            progress.hardModeScore = 0;
        }

        // birdLevel goes to a leaderboard; the grow-up achievements come from flags that
        // recordBirdLevel sets separately.
        if (progress.birdLevel > 0) {
            Games.Leaderboards.submitScore(apiClient, context.getString(StringIds.leaderboardBirdLevel), progress.birdLevel);
            progress.birdLevel = 0;
        }

        // The day count is added in full to each of the four step achievements: 2 days adds 2 to
        // each.
        if (progress.birdDay > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstDay));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDaysStep1), progress.birdDay);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDaysStep2), progress.birdDay);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDaysStep3), progress.birdDay);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDaysStep4), progress.birdDay);
            progress.birdDay = 0;
        }

        if (progress.foodUpgrade > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstFoodUpgrade));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementFoodUpgradesStep1), progress.foodUpgrade);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementFoodUpgradesStep2), progress.foodUpgrade);
            progress.foodUpgrade = 0;
        }

        if (progress.drinkUpgrade > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstDrinkUpgrade));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDrinkUpgradesStep1), progress.drinkUpgrade);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementDrinkUpgradesStep2), progress.drinkUpgrade);
            progress.drinkUpgrade = 0;
        }

        if (progress.sleepUpgrade > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstSleepUpgrade));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementSleepUpgradesStep1), progress.sleepUpgrade);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementSleepUpgradesStep2), progress.sleepUpgrade);
            progress.sleepUpgrade = 0;
        }

        if (progress.gameUpgrade > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstGameUpgrade));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementGameUpgradesStep1), progress.gameUpgrade);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementGameUpgradesStep2), progress.gameUpgrade);
            progress.gameUpgrade = 0;
        }

        // Checked before the three counters below are zeroed; a game at any difficulty counts
        // toward the first-game achievement.
        if (progress.easyGames > 0 || progress.normalGames > 0 || progress.hardGames > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstGame));
        }

        if (progress.easyGames > 0) {
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementEasyGamesStep1), progress.easyGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementEasyGamesStep2), progress.easyGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementEasyGamesStep3), progress.easyGames);
            progress.easyGames = 0;
        }

        if (progress.normalGames > 0) {
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementNormalGamesStep1), progress.normalGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementNormalGamesStep2), progress.normalGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementNormalGamesStep3), progress.normalGames);
            progress.normalGames = 0;
        }

        if (progress.hardGames > 0) {
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementHardGamesStep1), progress.hardGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementHardGamesStep2), progress.hardGames);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementHardGamesStep3), progress.hardGames);
            progress.hardGames = 0;
        }

        // Boolean flags are one-shot: the unlock is sent and the flag cleared, and a later record
        // call can set it again.
        if (progress.rich) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementRich));
            progress.rich = false;
        }

        if (progress.megaRich) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementMegaRich));
            progress.megaRich = false;
        }

        if (progress.birdFull) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementBirdFull));
            progress.birdFull = false;
        }

        if (progress.unlockAllUpgrades) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementUnlockAllUpgrades));
            progress.unlockAllUpgrades = false;
        }

        if (progress.firstGrowUp) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstGrowUp));
            progress.firstGrowUp = false;
        }

        if (progress.secondGrowUp) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementSecondGrowUp));
            progress.secondGrowUp = false;
        }

        if (progress.thirdGrowUp) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementThirdGrowUp));
            progress.thirdGrowUp = false;
        }

        if (progress.fourthGrowUp) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFourthGrowUp));
            progress.fourthGrowUp = false;
        }

        if (progress.fifthGrowUp) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFifthGrowUp));
            progress.fifthGrowUp = false;
        }

        if (progress.saveProgress) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementSaveProgress));
            progress.saveProgress = false;
        }

        if (progress.bonusStars > 0) {
            Games.Achievements.unlock(apiClient, context.getString(StringIds.achievementFirstBonusStar));
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementBonusStarsStep1), progress.bonusStars);
            Games.Achievements.increment(apiClient, context.getString(StringIds.achievementBonusStarsStep2), progress.bonusStars);
            progress.bonusStars = 0;
        }

        // Saves after sending too, so the stored outbox is rewritten with the zeroed values and
        // the old amounts are not reloaded.
        progress.save(context);
    }

    /**
     * Must be called from the activity's onActivityResult; only RC_RESOLVE is handled, so results
     * from the RC_UNUSED screens fall through.
     */
    public void handleActivityResult(Activity activity, int requestCode, int actResp, Intent data) {
        if (requestCode == RC_RESOLVE) {
            // We're coming back from an activity that was launched to resolve a connection problem.
            // For example, the sign-in UI.
            resolving = false;
            // Any code other than RESULT_OK, such as a cancel, goes to
            // GameUtils.showFailureDialog, which gives 10002, 10003 and 10004 their own messages.
            if (actResp == Activity.RESULT_OK) {
                // Ready to try to connect again.
                apiClient.connect();
            } else {
                // Whatever the problem we were trying to solve, it was not solved.
                // So give up and show an error message.
                GameUtils.showFailureDialog(activity,
                        requestCode, actResp, StringIds.signInErrorMessage);
            }
        }
    }

    /**
     * Adds one upgrade per call for the four need types; any other type changes nothing but still
     * triggers a flush.
     */
    public synchronized void recordUpgrade(NeedType type) {
        switch (type) {
            case FOOD:
                progress.foodUpgrade++;
                break;
            case DRINK:
                progress.drinkUpgrade++;
                break;
            case SLEEP:
                progress.sleepUpgrade++;
                break;
            case GAME:
                progress.gameUpgrade++;
                break;
            default:
                break;
        }
        flushPendingUpdates();
    }

    /**
     * Below 5000 nothing is set and nothing is flushed. megaRich is nested, so it is only set
     * along with rich: 30000 sets both, 12000 only rich.
     */
    public synchronized void recordBalance(int balance) {
        if (balance >= 5000) {
            progress.rich = true;
            if (balance >= 30000)
                progress.megaRich = true;
            flushPendingUpdates();
        }
    }

    public synchronized void setBirdFull() {
        progress.birdFull = true;
        flushPendingUpdates();
    }

    public synchronized void unlockAllUpgrades() {
        progress.unlockAllUpgrades = true;
        flushPendingUpdates();
    }

    /**
     * Only counts and does not flush; the days stay in memory until the next flush from another
     * record call or onConnected.
     */
    public synchronized void recordDay() {
        progress.birdDay++;
    }

    /**
     * Overwrites birdLevel instead of keeping a maximum, and sets each grow-up flag whose
     * threshold is reached: level 12 sets the first, second and third flags (1, 5, 10) and submits
     * 12. Level 0 sets no flag, and the flush skips the leaderboard.
     */
    public synchronized void recordBirdLevel(int level) {
        progress.birdLevel = level;
        if (level >= 1) {
            progress.firstGrowUp = true;
        }
        if (level >= 5) {
            progress.secondGrowUp = true;
        }
        if (level >= 10) {
            progress.thirdGrowUp = true;
        }
        if (level >= 15) {
            progress.fourthGrowUp = true;
        }
        if (level >= 20) {
            progress.fifthGrowUp = true;
        }
        flushPendingUpdates();
    }

    /**
     * Counts the game for its difficulty and keeps the higher of this score and the pending best;
     * since a flush resets the pending best to 0, any positive score after a flush is submitted.
     */
    public synchronized void recordGameScore(Difficulty difficulty, int score) {
        switch (difficulty) {
            case EASY:
                progress.easyGames++;
                if (score > progress.easyModeScores)
                    progress.easyModeScores = score;
                break;
            case NORMAL:
                progress.normalGames++;
                if (score > progress.normalModeScores)
                    progress.normalModeScores = score;
                break;
            case HARD:
                progress.hardGames++;
                if (score > progress.hardModeScore)
                    progress.hardModeScore = score;
                break;
            default:
                break;
        }
        flushPendingUpdates();
    }

    /**
     * Each star adds one; the flush unlocks the first-star achievement and adds the count to both
     * step achievements.
     */
    public synchronized void addBonusStar() {
        progress.bonusStars++;
        flushPendingUpdates();
    }

    /**
     * One-shot flag; the flush unlocks the save-progress achievement once and clears it.
     */
    public synchronized void enableSaveProgress() {
        progress.saveProgress = true;
        flushPendingUpdates();
    }
}
