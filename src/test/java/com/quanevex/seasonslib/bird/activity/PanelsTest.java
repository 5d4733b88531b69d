/*
 * Exercises the panels that hang off the pet screen: the skill tree and its upgrade dialog, the
 * coin shop and its offers, the rate-us dialog and the settings menu. Buttons are found by their
 * own text or by their order in the tree below a panel's scene, and taps go through the engine, so
 * each button's touch area is tested as well. Payments show up as activities started for result,
 * store and mail links as started intents, and videos through MobileAds, whose load error is
 * cleared after each test.
 */
package com.quanevex.seasonslib.bird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.ads.MobileAds;
import com.quanevex.billingn.GooglePaymentActivity;
import com.quanevex.seasonslib.StringIds;
import java.util.List;
import org.andengine.entity.b_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest extends GameHarness {

    @After
    public void loadsAgain() {
        // The coin shop test sets a video load error on MobileAds; clearing it lets later tests
        // load ads again.
        MobileAds.setLoadError(null);
    }

    /** The button on root whose own text reads label. */
    private static ButtonSprite button(b_2 root, String label) {
        // Looks at every text below each button, in tree order, and returns the first match, or
        // null when none matches.
        for (ButtonSprite b : find(root, ButtonSprite.class)) if (texts(b).contains(label)) return b;
        return null;
    }

    /** The upgrade bars of the learn, food, drink and sleep nodes. */
    private List<ButtonSprite> bars() {
        // The bars' order is tree order, and openSkillTree checks that exactly four remain once
        // the back button is taken out.
        List<ButtonSprite> bars = find(activity.skillTreePanel.getScene(), ButtonSprite.class);
        bars.remove(activity.hudBackButton);
        return bars;
    }

    private void openSkillTree() throws InterruptedException {
        open();
        tap(button(activity.scene, "Upgrades"));
        assertSame(SceneType.UPGRADE, top());
        assertEquals(4, bars().size());
        List<String> nodes = texts(activity.skillTreePanel.getScene());
        // The food node shows its selected level plus one, so a test that presets that level still
        // matches.
        assertTrue(nodes.toString(), nodes.containsAll(List.of("Learn 1", "Food " + (1 + db().getSelectedLevel(2)), "Drink 1", "Sleep 1")));
    }

    @Test
    public void theSleepUpgradeSpendsTheCoinsShownRaisesTheLevelAndRecordsIt() throws Exception {
        openSkillTree();
        int coins = db().getCoins();
        int subLevel = db().getSelectedSubLevel(4);
        // The touch-area count is taken before the upgrade so the rebuild can be compared with it.
        int touchAreas = activity.skillTreePanel.getScene().getTouchAreas().size();
        tap(bars().get(3));
        assertSame(SceneType.UPGRADE_CONFIRM, top());
        List<String> shown = texts(activity.upgradeDialog.getScene());
        assertTrue(shown.toString(), shown.contains("Update Sleep Place!"));
        // The dialog's first button confirms; the texts captured before it must include the price,
        // which is the coins spent.
        tap(find(activity.upgradeDialog.getScene(), ButtonSprite.class).get(0));
        assertTrue(shown.toString(), shown.contains(String.valueOf(coins - db().getCoins())));
        assertEquals(String.valueOf(db().getCoins()), activity.scoreText.getText());
        assertEquals(subLevel + 1, db().getSelectedSubLevel(4));
        assertEquals(subLevel + 1, db().getSubLevel(4));
        assertTrue(db().getAccomplishmentsOutbox(), db().getAccomplishmentsOutbox().contains("\"sleepUpgrade\":1"));
        assertSame(SceneType.UPGRADE, top());
        assertSame(activity.skillTreePanel.getScene(), activity.scene.getChildScene());
        assertNull(activity.skillTreePanel.getScene().getChildScene());
        // the rebuilt nodes took the old nodes' places among the touch areas
        assertEquals(touchAreas, activity.skillTreePanel.getScene().getTouchAreas().size());
    }

    @Test
    public void tooFewCoinsOpenTheCoinShopAndTooLowABirdLevelShowsTheToast() throws Exception {
        // With 10 coins the drink upgrade cannot be paid, and selected food level 1 asks for more
        // than a level-1 bird has.
        db().setCoins(10);
        // the food node shows its next level, which a bird of level 1 may not reach yet
        db().setSelectedLevel(2, 1);
        openSkillTree();
        // Index 2 is the drink bar; its price being out of reach opens the coin shop instead of
        // charging.
        tap(bars().get(2));
        tap(find(activity.upgradeDialog.getScene(), ButtonSprite.class).get(0));
        assertSame(SceneType.INAPPS, top());
        assertEquals(10, db().getCoins());
        List<String> shop = texts(activity.coinsPanel.getScene());
        assertTrue(shop.toString(), shop.contains("YOU NEED MORE COINS!"));

        activity.handleBack();
        frames(0.1f);
        assertSame(SceneType.UPGRADE, top());
        // Index 1 is the food bar, refused by the bird-level gate whose toast names
        // BirdConfig.playSteps[2]; level and coins stay as they were.
        tap(bars().get(1));
        tap(find(activity.upgradeDialog.getScene(), ButtonSprite.class).get(0));
        assertEquals("You Need Bird Level " + BirdConfig.playSteps[2] + " to complete this action.", toastText());
        assertEquals(0, db().getLevel(2));
        assertEquals(10, db().getCoins());
    }

    @Test
    public void theCoinShopOffersStartThePaymentScreenAndFreeCoinsComeByVideo() throws Exception {
        open();
        // showCoinShop runs on the UI thread, and a frame lets the shop panel settle before it is
        // read.
        activity.runOnUiThread(activity::showCoinShop);
        frames(0.1f);
        assertSame(SceneType.INAPPS, top());
        org.andengine.entity.d.e shop = activity.coinsPanel.getScene();
        String[] offers = {"BEGINNER", "PROFESSIONAL", "MOST POPULAR", "GREAT OFFER", "BEST OFFER"};
        for (int i = 0; i < offers.length; i++) {
            b_2 panel = null;
            for (org.andengine.entity.text.b_2 t : find(shop, org.andengine.entity.text.b_2.class))
                if (t.getText().equals(offers[i])) panel = t.l();
            tap(find(panel, ButtonSprite.class).get(0));
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(GooglePaymentActivity.class.getName(), started.intent.getComponent().getClassName());
            // Offers start the payment screen with request codes 201 to 205, in the order the
            // offers are listed.
            assertEquals(201 + i, started.requestCode);
        }
        b_2 free = null;
        for (org.andengine.entity.text.b_2 t : find(shop, org.andengine.entity.text.b_2.class))
            if (t.getText().equals("FREE")) free = t.l();
        // The free offer plays a video and credits 50 coins, 1000 to 1050.
        tap(find(free, ButtonSprite.class).get(0));
        frames(0.1f);
        assertEquals(1050, db().getCoins());

        // Load error 3 and a reload leave no video, so the same button only shows the toast and
        // pays nothing.
        MobileAds.setLoadError(3);
        activity.reloadAd();
        frames(0.1f);
        tap(find(free, ButtonSprite.class).get(0));
        frames(0.1f);
        assertEquals("Now there are no videos available. Please, try again later.", toastText());
        assertEquals(1050, db().getCoins());
    }

    @Test
    public void aDetachedOfferButtonNoLongerStartsAPayment() throws Exception {
        // With 0 hearts and 100 coins, row 1 opens the coin shop; two backs then return to the pet
        // screen, and the loop does this twice.
        db().setHearts(0);
        db().setCoins(100);
        open();
        for (int i = 0; i < 2; i++) {
            tap(activity.playButton);
            tap(find(activity.gameStartPanel.getScene(), ButtonSprite.class).get(1));
            assertSame(SceneType.INAPPS, top());
            activity.handleBack();
            activity.handleBack();
            frames(0.1f);
        }
        tap(activity.playButton);
        tap(find(activity.gameStartPanel.getScene(), ButtonSprite.class).get(1));
        // The tap lands inside ScreenLayout's button size, and no payment may start from a button
        // that was detached.
        tapAt(ScreenLayout.buttonWidth + 2, ScreenLayout.buttonHeight + 2);
        frames(0.1f);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(100, db().getCoins());
    }

    /** The RATE button, the cancel button and the five stroke stars of the rate-us dialog. */
    private List<org.andengine.entity.f.d> openRateUs() {
        // checkRateUs runs on the UI thread; the dialog opens at a rating of 5.
        activity.runOnUiThread(() -> activity.checkRateUs(3));
        frames(0.1f);
        assertSame(SceneType.RATE_US, top());
        org.andengine.entity.d.e dialog = activity.rateUsPanel.getScene();
        assertEquals(5, activity.rateUsPanel.rating);
        return find(dialog, org.andengine.entity.f.d.class);
    }

    @Test
    public void rateUsWithFiveStarsOpensTheStorePage() throws Exception {
        open();
        tap(openRateUs().get(0));
        // At five stars RATE opens the store page, marks the game rated and empties the screen
        // stack.
        assertEquals("market://details?id=com.quanevex.seasons", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(db().getWasRated());
        assertTrue(activity.screenStack.isEmpty());
    }

    @Test
    public void rateUsAfterACancelOffersFiveStarsAgainAndFewStarsWriteMail() throws Exception {
        open();
        // Cancel closes the dialog without marking the game rated, so it can open again.
        tap(openRateUs().get(1));
        assertFalse(db().getWasRated());
        assertTrue(activity.screenStack.isEmpty());
        List<org.andengine.entity.f.d> buttons = openRateUs();
        // Index 2 is the first star, so 2 + 2 is the third, which sets the rating to 3.
        tap(buttons.get(2 + 2));
        assertEquals(3, activity.rateUsPanel.rating);
        // Below five stars RATE opens a mail chooser instead of the store and still marks the game
        // rated.
        tap(buttons.get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("mailto", ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());
        assertTrue(db().getWasRated());
    }

    @Test
    public void settingsSwitchTheSoundAndSignInEndsInTheSignInError() throws Exception {
        open();
        tap(activity.settingsButton);
        assertSame(SceneType.SETTINGS, top());
        org.andengine.entity.d.e menu = activity.settingsPanel.getScene();
        List<ButtonSprite> buttons = find(menu, ButtonSprite.class);
        buttons.remove(activity.hudBackButton);
        // Indexes follow tree order once the back button is removed; index 1 is not used here.
        ButtonSprite achieve = buttons.get(0), soundOn = buttons.get(2), soundOff = buttons.get(3),
                signOut = buttons.get(4), signIn = buttons.get(5);
        assertTrue(soundOff.q() && !soundOn.q() && signIn.q() && !signOut.q());

        tap(soundOff);
        assertFalse(db().getSoundOn());
        assertTrue(soundOn.q() && !soundOff.q());
        // The hidden sound button's touch area is unregistered too, so a tap at its place cannot
        // reach it.
        assertFalse(menu.getTouchAreas().contains(soundOff));
        java.lang.reflect.Field click = SoundHelper.class.getDeclaredField("clickSound");
        click.setAccessible(true);
        org.andengine.audio.sound.Sound clickSound = (org.andengine.audio.sound.Sound) click.get(activity.soundController);
        // The click sound is read by reflection so its play count can show that playClick plays
        // nothing while sound is off and plays once after it is back on.
        int plays = clickSound.getPlayCount();
        activity.soundController.playClick(true);
        assertEquals(plays, clickSound.getPlayCount());
        tap(soundOn);
        assertTrue(db().getSoundOn());
        activity.soundController.playClick(true);
        assertEquals(plays + 1, clickSound.getPlayCount());

        String error = activity.getString(StringIds.signInErrorMessage);
        // The alert dialog shadow is reset before each tap, so the dialog checked is the one that
        // tap raised; both buttons must end in the sign-in error and stay signed out.
        for (ButtonSprite b : new ButtonSprite[] {signIn, achieve}) {
            ShadowAlertDialog.reset();
            tap(b);
            frames(0.1f);
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertFalse(activity.gameHelper.isSignedIn());
            assertTrue(signIn.q() && !signOut.q());
        }
    }
}
