/*
 * Drives the bird game's pet screen through GameHarness. Each test opens the activity, taps
 * entities through the engine's touch handler, moves the shadowed clock and main looper on, and
 * then compares the store (the BirdDatabaseHelper singleton) with what the HUD shows. The top of
 * the activity's screen stack names the open panel, and null means the pet screen alone. Tests
 * that restart destroy the controller and open again, which shows that the state came back from
 * the store. Time is moved with ShadowSystemClock so that the game's ticker sees it elapse.
 */
package com.quanevex.seasonslib.bird.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quanevex.billingn.GooglePaymentActivity;
import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The pet screen of the bird game, started as Android starts MainActivity, driven frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameHarness {
    private BirdDatabaseHelper store;

    @Before
    public void setUp() throws Exception {
        // Same singleton that GameHarness.db() returns; reading it after a step shows what the
        // activity saved, not only what it drew.
        store = BirdDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps the middle of an entity, as a finger would, and lets its animations run. */
    private void tap(org.andengine.entity.Entity entity) {
        // Down and up at one point make a tap; 1.5 seconds of frames then let the pressed entity's
        // animation finish, and the extra second of looper time runs the handler posts it
        // scheduled, so callers can assert straight after.
        float[] at = entity.toSceneCoordinates();
        float x = at[0] + entity.j() / 2, y = at[1] + entity.h() / 2;
        activity.getEngine().onTouch(MotionEvent.ACTION_DOWN, x, y);
        activity.getEngine().onTouch(MotionEvent.ACTION_UP, x, y);
        frames(1.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first entity under root whose description mentions what, e.g. its texture. */
    private static org.andengine.entity.Entity find(org.andengine.entity.Entity root, String what) {
        // Depth first, a node before its children; children that are not Entity are passed over,
        // and null comes back when nothing matches.
        if (root.toString().contains(what)) return root;
        for (org.andengine.entity.b_2 child : root.getChildren()) {
            org.andengine.entity.Entity found = child instanceof org.andengine.entity.Entity
                    ? find((org.andengine.entity.Entity) child, what) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the game's 1-second ticker run after the clock moved on. */
    private void later(Duration time) {
        // Moving the clock changes nothing until code reads it: the first idle lets the ticker
        // fire and see the new time, two seconds of frames play out what it started, and the last
        // idle runs what those frames posted.
        ShadowSystemClock.advanceBy(time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frames(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void petScreenOpensWithCoinsNeedsAndHud() throws Exception {
        // Coins start at 1000 and needs 1 to 4 each at 25; getRequiredValue(0) is checked as the
        // progress bar's maximum, and both panels must already hang in a scene.
        open();
        assertEquals("1000", activity.scoreText.getText());
        assertTrue(activity.scene.getChildren().contains(activity.bird.getRoot()));
        for (int need = 1; need <= 4; need++) {
            assertEquals(25, activity.needMeters[need].getValue(), 0.01);
            assertTrue(activity.needMeters[need].isShown());
        }
        assertEquals(activity.gameState.getRequiredValue(0), activity.progressBar.maxValue, 0.01);
        assertSame(activity.hudRoot, activity.settingsButton.l());
        assertTrue(activity.scene.getChildren().contains(activity.hudRoot));
        assertNotNull(activity.settingsPanel.getScene());
        assertNotNull(activity.gameFinishPanel.getScene());
    }

    @Test
    public void feedingSpendsCoinsRaisesTheNeedUntilFull() throws Exception {
        open();
        // Need 2 is food: a tap costs 30 coins (1000 to 970), lifts the need from 25 to 35 and
        // gives 10 XP, and the score text follows the stored coins.
        tap(activity.needButtons[2]);
        assertEquals(1000 - 30, store.getCoins());
        assertEquals(35, store.getNeedValue(2), 0.5);
        assertEquals("970", activity.scoreText.getText());
        assertEquals(35, activity.needMeters[2].getValue(), 0.5);
        assertEquals(10, store.getBirdXp(), 0.01);

        // Water (need 3) filled to its required value turns the next tap into a refusal toast that
        // spends no coins.
        store.setNeedValue(3, store.getRequiredValue(3));
        tap(activity.needButtons[3]);
        assertEquals(970, store.getCoins());
        assertEquals("You don't need any more water now.", toastText());
    }

    @Test
    public void needsDecayAndSetTheMoodAndComeBackAfterARestart() throws Exception {
        open();
        // Two hours at 55 per 12 hours drain about 9.17, so food falls from 25 to about 15.83 and
        // the meter matches the store.
        later(Duration.ofHours(2));
        // food drains 55 in 12 hours at level 1
        assertEquals(25 - 2 * 55 / 12f, store.getNeedValue(2), 0.2);
        assertEquals(store.getNeedValue(2), activity.needMeters[2].getValue(), 0.2);
        assertTrue(activity.birdSprite.toString().contains("svg/bird/bird_eye.svg"));
        // Six hours in all would drain 27.5, more than the 25 held, so the need stops at 0 and the
        // bird's eye turns sorrowful.
        later(Duration.ofHours(4));
        assertEquals(0, store.getNeedValue(2), 0.01);
        assertTrue(activity.birdSprite.toString().contains("bird_eye_sorrow"));
        // the pulse that marks a mood change ends at the bird's stage size
        assertEquals(.83f, activity.bird.getRoot().x(), 0.001);

        float sleep = store.getNeedValue(4);
        // open() resets the previous update time to now, so no decay happens across the restart
        // and the sleep meter must equal the value saved before it.
        controller.pause().stop().destroy();
        open();
        assertEquals(sleep, activity.needMeters[4].getValue(), 0.2);
        assertTrue(activity.birdSprite.toString().contains("bird_eye_sorrow"));
    }

    @Test
    public void dailyAndLevelBonusesWithVideoDoubling() throws Exception {
        open();
        // Right after opening, the daily icon only answers with a countdown toast, so the bonus is
        // not due yet.
        tap((org.andengine.entity.Entity) find(activity.scene, "bonus_icon_big"));
        assertTrue(toastText(), toastText().contains("Next daily bonus appears in 23h:59m:"));

        // After 25 hours the bonus dialog is on top; its no-video button pays the bonus without
        // doubling.
        later(Duration.ofHours(25));
        assertEquals(SceneType.NOTIFICATION_BONUS, top());
        int coins = store.getCoins();
        tap(find((org.andengine.entity.Entity) activity.bonusPanel.getScene(), "get_novideo_text"));
        // the stars of those 25 hours (20 of 72 minutes, 5 coins each) fly once the dialog is gone
        assertEquals(coins + 260 + 20 * 5, store.getCoins());
        assertNull(top());

        // 95 XP plus the 10 a feeding gives is enough to reach level 2, which opens the level
        // dialog.
        store.setBirdXp(95);
        tap(activity.needButtons[2]);
        assertEquals(2, store.getLevel(0));
        assertEquals(SceneType.NOTIFICATION_LEVEL, top());
        coins = store.getCoins();
        tap(find((org.andengine.entity.Entity) activity.levelPanel.getScene(), "get_video_text"));
        assertEquals("the video doubles the 220", coins + 440, store.getCoins());
        assertNull(top());
    }

    @Test
    public void punishmentTakesProgressUnlessAVideoSavesIt() throws Exception {
        open();
        // All needs at 1 with the last punishment two days before the clock's start make a
        // punishment due at the next tick, and it halves 60 XP to 30.
        for (int need = 1; need <= 4; need++) store.setNeedValue(need, 1);
        store.setBirdXp(60);
        store.setLastTimePunish(-TimeUnit.DAYS.toMillis(2));
        later(Duration.ofSeconds(2));
        assertEquals(SceneType.NOTIFICATION_PUNISH, top());
        assertEquals(30, store.getBirdXp(), 0.01);
        // Accepting the loss closes the dialog and keeps the halved 30.
        tap(find((org.andengine.entity.Entity) activity.punishPanel.getScene(), "punishment_btn_lose"));
        assertNull(top());
        assertEquals(30, store.getBirdXp(), 0.01);

        // A second punishment halves 30 to 15, and the save button, through a video, restores 30.
        store.setLastTimePunish(-TimeUnit.DAYS.toMillis(2));
        later(Duration.ofSeconds(2));
        assertEquals(15, store.getBirdXp(), 0.01);
        tap(find((org.andengine.entity.Entity) activity.punishPanel.getScene(), "punishment_btn_save"));
        assertEquals(30, store.getBirdXp(), 0.01);
        assertNull(top());
    }

    @Test
    public void backKeyAndHudButtonsPopTheScreens() throws Exception {
        open();
        // Settings opens as the scene's child scene; the back key must pop both the stack entry
        // and the child scene and put the settings button back under the HUD root.
        tap(activity.settingsButton);
        assertEquals(SceneType.SETTINGS, top());
        assertSame(activity.settingsPanel.getScene(), activity.scene.getChildScene());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(0.5f);
        assertNull(top());
        assertNull(activity.scene.getChildScene());
        assertSame(activity.hudRoot, activity.settingsButton.l());

        // The plus beside the coins opens the in-app shop, which the HUD back button closes.
        tap((org.andengine.entity.Entity) find(activity.scene, "hud_plus"));
        assertEquals(SceneType.INAPPS, top());
        tap(activity.hudBackButton);
        assertNull(top());

        // The play button opens the game-start menu, which the menu button closes, clearing the
        // child scene too.
        tap(activity.playButton);
        assertEquals(SceneType.GAME_START, top());
        tap(activity.menuButton);
        assertNull(top());
        assertNull(activity.scene.getChildScene());
    }

    @Test
    public void aNewBirdBeginsTheTutorialWhoseStepsGateTheButtons() throws Exception {
        // A new bird's tutorial starts at the food step, where water and play taps are ignored: no
        // coins spent, no screen opened.
        openNew();
        assertEquals(BirdState.FOOD, activity.tutorialStep);
        tap(activity.needButtons[3]);
        tap(activity.playButton);
        assertEquals(1000, store.getCoins());
        assertNull(top());

        // Each allowed step moves the saved help step on: food to PLAY, play to PLAY_BACK, menu to
        // SHOP, then the upgrades screen and its back button to FINISH.
        tap(activity.needButtons[2]);
        assertEquals(970, store.getCoins());
        assertEquals(BirdState.PLAY, store.getLastHelpStep());
        tap(activity.playButton);
        assertEquals(SceneType.GAME_START, top());
        assertEquals(BirdState.PLAY_BACK, store.getLastHelpStep());
        tap(activity.menuButton);
        assertEquals(BirdState.SHOP, store.getLastHelpStep());
        tap((org.andengine.entity.Entity) find(activity.scene, "Upgrades").l());
        assertEquals(SceneType.UPGRADE, top());
        tap(activity.hudBackButton);
        assertNull(top());
        assertEquals(BirdState.FINISH, store.getLastHelpStep());

        // After a restart the saved FINISH step is read back, so the buttons are no longer gated
        // and water costs coins again.
        controller.pause().stop().destroy();
        openNew();
        assertEquals(BirdState.FINISH, activity.tutorialStep);
        tap(activity.needButtons[3]);
        assertTrue(store.getCoins() < 970);
    }

    @Test
    public void otherNeedsShowAnInterstitialUnderTheBirdScreenRules() throws Exception {
        open();
        // Six minutes on, the first water tap counts one bird-screen visit; the sleep tap brings
        // the count back to 0 and records an ad time, the mark of an interstitial.
        later(Duration.ofMinutes(6));
        tap(activity.needButtons[3]);
        assertEquals(1, store.getScreenCount(AdPlacement.BIRD_SCREEN));
        tap(activity.needButtons[4]);
        assertEquals(0, store.getScreenCount(AdPlacement.BIRD_SCREEN));
        assertTrue(store.getPrevAdsTime(AdPlacement.BIRD_SCREEN) > 0);
    }

    @Test
    public void theMoodPulseGrowsFromTheBirdsStageSize() throws Exception {
        open();
        for (int need = 1; need <= 4; need++) store.setNeedValue(need, 0);
        // Zeroing every need changes the mood; a second of looper time lets the ticker see it, and
        // 0.2 seconds of frames reach the middle of the pulse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frames(0.2f);
        // half way from nothing up to the stage size (.83) and .3 more
        assertEquals((.83f + .3f) / 2, activity.bird.getRoot().x(), 0.02);
    }

    @Test
    public void aScoreBarWithoutAnIconTextureShowsItsValue() throws Exception {
        open();
        // Null icon textures are the case under test: the bar then holds a single text reading
        // value/max, here 12/40.
        ScoreBar bar = new HudFactory(activity.vertexBufferObjectManager, null, null, null, activity.font).createBar(0, 0);
        bar.setMaxValue(40);
        bar.setValue(12);
        assertEquals(java.util.List.of("12/40"), texts(bar));
    }

    @Test
    public void aCoinPackBoughtInTheShopIsCredited() throws Exception {
        open();
        tap((org.andengine.entity.Entity) find(activity.scene, "hud_plus"));
        // The dollar offer starts GooglePaymentActivity for result; handing back RESULT_OK with no
        // data credits the pack's 450 coins, and the score text follows.
        tap(find((org.andengine.entity.Entity) activity.coinsPanel.getScene(), "ok_button_dollar"));
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GooglePaymentActivity.class.getName(), payment.getComponent().getClassName());
        shadowOf(activity).receiveResult(payment, Activity.RESULT_OK, null);
        frames(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1000 + 450, store.getCoins());
        assertEquals("1450", activity.scoreText.getText());
    }
}
