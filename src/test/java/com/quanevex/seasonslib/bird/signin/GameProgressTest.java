/*
 * Checks that game results recorded through GameHelper are queued as JSON in the bird database's
 * accomplishments outbox. It also checks that a GameHelper created later on the same activity
 * reads them back into its progress fields.
 */
package com.quanevex.seasonslib.bird.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.quanevex.seasonslib.bird.math.Difficulty;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {

    @Test
    public void unsentProgressIsStoredAsJsonAndALaterHelperLoadsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameHelper helper = new GameHelper(activity);
        // Two easy games scoring 7 and then 4 must keep the higher score, 7, and count 2 games.
        helper.recordGameScore(Difficulty.EASY, 7);
        helper.recordGameScore(Difficulty.EASY, 4);
        // Level 15 must set the fourth grow-up flag but not the fifth; the later assertions check
        // both.
        helper.recordBirdLevel(15);
        String json = BirdDatabaseHelper.getInstance(activity).getAccomplishmentsOutbox();
        assertTrue(json, json.contains("\"easyModeScores\":7") && json.contains("\"easyGames\":2")
                && json.contains("\"fouthGrowUp\":true"));

        // A fresh helper on the same activity must load what the first one stored, not start from
        // zero.
        GameHelper later = new GameHelper(activity);
        assertEquals(7, later.progress.easyModeScores);
        assertEquals(2, later.progress.easyGames);
        assertEquals(15, later.progress.birdLevel);
        assertTrue(later.progress.fourthGrowUp);
        assertFalse(later.progress.fifthGrowUp);
    }
}
