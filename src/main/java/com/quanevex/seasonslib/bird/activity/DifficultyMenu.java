/*
 * Builds a scene with a recharge panel that counts hearts back up, one per five minutes to a
 * maximum of five, and three level rows (ids 7, 8, 9) whose play buttons pass their id to an
 * ActionListener. setup must run first: it stores the textures, fonts and BirdDatabaseHelper,
 * creates the scene and builds the panel, which computes the hearts. refreshButtons then recounts
 * hearts, restarts the one-second tick and replaces all three rows. The rows are replaced because
 * their prices and play button depend on the current hearts and level. The tick is posted on a
 * Handler, calls updateEnergy when the countdown runs out, and stops in stop.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.Handler;
import android.os.SystemClock;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class DifficultyMenu {
    /**
     * A new scene is created on each setup call; getScene returns null before that.
     */
    private org.andengine.entity.d.b.a_2 scene;
    private f vbo;

    private org.andengine.opengl.texture.b.c coinTexture;
    private org.andengine.opengl.texture.b.c gemTexture;
    private org.andengine.opengl.texture.b.b_2 freeTexture;
    private org.andengine.opengl.texture.b.b_2 timeTexture;
    private org.andengine.opengl.texture.b.b_2 energyTexture;
    private org.andengine.opengl.texture.b.b_2 iconTexture;
    private org.andengine.opengl.texture.b.b_2 buttonTexture;
    private org.andengine.opengl.font.a_2 smallFont;
    private org.andengine.opengl.font.a_2 largeFont;
    /**
     * Read when a play button is tapped; stop(true) sets it to null.
     */
    ActionListener listener;
    private org.andengine.opengl.texture.b.b_2 costTexture;
    private org.andengine.entity.text.b_2 timerText;
    /**
     * Milliseconds until the next heart: updateEnergy sets it from the stored heart time, tickTask
     * subtracts 1000 each second, and updateTimerText formats it.
     */
    long remainingMillis;

    private h heartSprite;
    private h clockSprite;
    org.andengine.entity.text.b_2 energyText;
    private org.andengine.entity.text.b_2 plusOneText;
    private org.andengine.entity.text.b_2 inText;

    /**
     * Source and store of the hearts count, the time the current heart period began, the level and
     * the help step; updateEnergy reads and writes the first two.
     */
    BirdDatabaseHelper energyState;
    /**
     * The current rows, kept so refreshButtons can detach them before it builds replacements; all
     * three are null until its first call.
     */
    private h easyButton;
    private h normalButton;
    private h hardButton;

    protected void setup(
            org.andengine.engine.a.a_2 engine, f vbo, org.andengine.entity.f.d background,
            final ActionListener listener,
            org.andengine.opengl.texture.b.b_2 iconTexture,
            org.andengine.opengl.font.a_2 smallFont,
            org.andengine.opengl.font.a_2 largeFont,
            org.andengine.opengl.texture.b.b_2 freeTexture,
            org.andengine.opengl.texture.b.c gemTexture,
            org.andengine.opengl.texture.b.c coinTexture,
            org.andengine.opengl.texture.b.b_2 costTexture,
            org.andengine.opengl.texture.b.b_2 timeTexture,
            org.andengine.opengl.texture.b.b_2 energyTexture,
            org.andengine.opengl.texture.b.b_2 buttonTexture,
            BirdDatabaseHelper energyState
    ) {
        this.energyState = energyState;
        this.energyTexture = energyTexture;
        this.timeTexture = timeTexture;
        this.costTexture = costTexture;
        this.smallFont = smallFont;
        this.largeFont = largeFont;
        this.iconTexture = iconTexture;
        this.buttonTexture = buttonTexture;
        this.freeTexture = freeTexture;
        this.gemTexture = gemTexture;
        this.coinTexture = coinTexture;
        this.vbo = vbo;

        // The level rows are not built here; only refreshButtons creates them.
        scene = new org.andengine.entity.d.b.a_2(engine);
        this.listener = listener;
        scene.e(true);
        scene.a((org.andengine.entity.d.d) background);
        scene.a(new org.andengine.entity.d.a.a_2(0.92f, 0.92f, 0.92f));

        // Must follow the assignments above, since it reads energyState, the fonts, textures and
        // vbo, and runs updateEnergy, which writes the panel's texts.
        h rechargeButton = createRechargeButton(9, "Hard", ScreenLayout.difficultyButtonX, ScreenLayout.rechargeButtonY);

        scene.b((org.andengine.entity.b_2) rechargeButton);
    }

    /**
     * Call only after setup, because updateEnergy writes texts that setup creates.
     * createLevelButton reads the heart count once when it picks the coin or gem play button, so
     * the rows are rebuilt rather than updated.
     */
    public void refreshButtons() {
        // The hearts may have changed since the menu was last shown, e.g. by a game started from it.
        updateEnergy();
        scheduleTick();

        // On the first call all three fields are null and nothing is detached.
        if (easyButton != null) {
            forgetButtons(easyButton);
            easyButton.C();
            easyButton.B();
        }
        if (normalButton != null) {
            forgetButtons(normalButton);
            normalButton.C();
            normalButton.B();
        }
        if (hardButton != null) {
            forgetButtons(hardButton);
            hardButton.C();
            hardButton.B();
        }

        // The ids 7, 8 and 9 are passed to listener.onAction on a tap and also pick the try count
        // and price multiplier inside createLevelButton.
        easyButton = createLevelButton(7, "Easy", ScreenLayout.difficultyButtonX, ScreenLayout.easyButtonY);
        scene.b((org.andengine.entity.b_2) easyButton);
        normalButton = createLevelButton(8, "Normal", ScreenLayout.difficultyButtonX, ScreenLayout.normalButtonY);
        scene.b((org.andengine.entity.b_2) normalButton);
        hardButton = createLevelButton(9, "Hard", ScreenLayout.difficultyButtonX, ScreenLayout.hardButtonY);
        scene.b((org.andengine.entity.b_2) hardButton);
    }

    /**
     * Unregisters the row's play button along with the row, so the detached button cannot start
     * a game.
     */
    private void forgetButtons(h row) {
        for (int i = 0; i < row.A(); i++) {
            scene.b((org.andengine.entity.d.d) row.c(i));
        }
    }

    /**
     * Keeps the heart and clock sprites and the energy, +1, in and timer texts in fields because
     * showRechargingState and showFullState change them later.
     */
    private h createRechargeButton(int _x, String title, float x, float y) {
        h button = new h(x, y, buttonTexture, vbo);

        button.b(new h(ScreenLayout.rechargeIconX, ScreenLayout.rechargeIconY,
                timeTexture,
                vbo));

        heartSprite = new h(ScreenLayout.rechargeHeartX, ScreenLayout.rechargeHeartY,
                timeTexture,
                vbo);
        button.b(heartSprite);

        clockSprite = new h(ScreenLayout.rechargeClockX, ScreenLayout.rechargeClockY,
                energyTexture,
                vbo);
        button.b(clockSprite);

        // Starts from the stored hearts; updateEnergy below rewrites it once timerText exists.
        energyText =
                new org.andengine.entity.text.b_2(ScreenLayout.energyTextX, ScreenLayout.energyTextY,
                        smallFont,
                        energyState.getHearts() + "/5",
                        ScreenLayout.maxTextLength,
                        vbo);
        button.b(energyText);

        plusOneText =
                new org.andengine.entity.text.b_2(ScreenLayout.plusOneTextX, ScreenLayout.plusOneTextY,
                        smallFont,
                        "+1",
                        ScreenLayout.maxTextLength,
                        vbo);
        button.b(plusOneText);

        inText =
            new org.andengine.entity.text.b_2(ScreenLayout.inTextX, ScreenLayout.inTextY,
                smallFont,
                    "in",
                    ScreenLayout.maxTextLength,
                    vbo);
        button.b(inText);

        // The placeholder lasts only until updateEnergy and scheduleTick below write the real
        // countdown.
        timerText =
                new org.andengine.entity.text.b_2(ScreenLayout.timerTextX, ScreenLayout.timerTextY,
                smallFont,
                        "??:??",
                        ScreenLayout.maxTextLength,
                        vbo);
        // These calls must come after timerText is created, because the show-state methods and
        // updateTimerText dereference all six panel fields; timerText is attached to the button
        // afterwards.
        updateEnergy();
        scheduleTick();
        button.b(timerText);

        return button;
    }

    /**
     * True only when setup received a null BirdDatabaseHelper or has not run; callers can check it
     * before calling updateEnergy or refreshButtons, which read energyState without a check.
     */
    public boolean isEnergyMissing() {
        return energyState == null;
    }

    /**
     * Credits whole five-minute periods since the stored heart time, capped at five hearts, and
     * sets remainingMillis to what is left of the current period. Example: 2 hearts, 12 minutes
     * since the stored time: 720000 % 300000 = 120000, so 180000 ms remain; 2 periods are
     * credited, giving 4 hearts and a stored time 10 minutes later, and the recharging state is
     * shown.
     */
    public void updateEnergy() {
        // One heart regenerates every five minutes, up to five hearts.
        int hearts = energyState.getHearts();
        long heartsTime = energyState.getHeartsTime();
        long time = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot, so a stored time ahead of it, such as one saved before
        // a reboot, is treated as no stored time.
        if (time < heartsTime)
            heartsTime = 0;

        remainingMillis = TimeUnit.MINUTES.toMillis(5) - ((time - heartsTime) % TimeUnit.MINUTES.toMillis(5));

        // With no stored time or a full count, the period restarts now; while the count stays full
        // the timestamp keeps moving, so a later count below five is measured from the last time
        // it was seen full.
        if (heartsTime == 0 || hearts == 5) {
            energyState.setHeartsTime(time);
            if (hearts >= 5) {
                showFullState();
            } else {
                // The next heart is counted from now.
                remainingMillis = TimeUnit.MINUTES.toMillis(5);
                showRechargingState();
            }
        } else {
            long timeFromLastHeart = time - heartsTime;
            int accumulated = (int)(timeFromLastHeart / TimeUnit.MINUTES.toMillis(5));

            // The credit is capped at the missing hearts, e.g. 4 hearts and 12 minutes credit 1,
            // not 2; with more than five stored the credit turns negative and the count is set
            // back to five.
            if (accumulated + hearts >= 5)
                accumulated = 5 - hearts;

            // heartsTime moves on by the credited periods only, so the time past them keeps
            // counting toward the next heart.
            if (accumulated > 0) {
                energyState.setHeartsTime(heartsTime + accumulated * TimeUnit.MINUTES.toMillis(5));
            }
            energyState.setHearts(accumulated + hearts);
            if (accumulated + hearts >= 5) {
                showFullState();
            } else {
                showRechargingState();
            }
        }
    }

    /**
     * Writes the stored count and passes true to a() on the +1, in and timer texts and both
     * sprites; showFullState passes false to the same six.
     */
    final void showRechargingState() {
        energyText.a(energyState.getHearts() + "/5");
        plusOneText.a(true);
        inText.a(true);
        timerText.a(true);
        heartSprite.a(true);
        clockSprite.a(true);
    }

    /**
     * Used when the count is five or more; the text is fixed rather than read from energyState.
     */
    final void showFullState() {
        energyText.a("5/5");
        plusOneText.a(false);
        inText.a(false);
        timerText.a(false);
        heartSprite.a(false);
        clockSprite.a(false);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this menu, so ticks
     * run on that thread; once stop(true) sets it to null, the chain ends for good.
     */
    Handler handler = new Handler();
    /**
     * Used only as a Runnable posted to handler, never scheduled on a Timer in this class; it
     * reposts itself every second while handler is non-null.
     */
    private TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            if (handler != null) {
                // Reposting first keeps the chain alive; removeCallbacks(tickTask) in scheduleTick
                // and stop finds these posts because this is the same instance.
                handler.postDelayed(this, 1000);
                remainingMillis -= 1000;

                // With under a second left, the hearts are counted again from the stored time, so
                // a heart that the results panel's countdown has already added is not added twice.
                if (remainingMillis < 1000) {
                    updateEnergy();
                }

                // Runs after updateEnergy so the text shows the new period when one has just
                // ended.
                updateTimerText();
            }
        }
    };

    /**
     * Cancelling before posting means repeated calls never leave two chains running; the text is
     * still updated after stop(true), when nothing is posted.
     */
    public void scheduleTick() {
        if (handler != null) {
            handler.removeCallbacks(tickTask);
            handler.postDelayed(tickTask, 1000);
        }
        updateTimerText();
    }

    /**
     * Whole minutes and seconds of remainingMillis, rounded down, e.g. 754999 ms gives 12:34; the
     * divisions run before the string concatenation.
     */
    final void updateTimerText() {
        timerText.a(
                remainingMillis / 1000 / 60 +
                ":" +
                remainingMillis / 1000 % 60);
    }

    /**
     * Builds one level row: title, award caption, try and coin counts, then a play button chosen
     * by the heart count. The coin count is (level(0) / 5 + 1) times 1, 2 or 3 for ids 7, 8 and 9;
     * at level 12 that is 3, 6 or 9. Any id other than 8 or 9 keeps the id-7 values.
     */
    private h createLevelButton(int _x, String title, float x, float y) {
        h button = new h(x, y, iconTexture, vbo);

        org.andengine.entity.text.b_2 titleText = new org.andengine.entity.text.b_2(ScreenLayout.levelTitleX, ScreenLayout.levelTitleY,
                largeFont,
                title,
                ScreenLayout.maxTextLength,
                vbo);
        titleText.a(6);
        button.b(titleText);
        org.andengine.entity.text.b_2 awardText = new org.andengine.entity.text.b_2(ScreenLayout.awardTextX, ScreenLayout.awardTextY,
                smallFont,
                "Award for each \ncorrect answer",
                ScreenLayout.maxTextLength,
                vbo);
        awardText.h(0.61f);
        button.b(awardText);

        org.andengine.entity.text.b_2 plusText = new org.andengine.entity.text.b_2(ScreenLayout.awardPlusX, ScreenLayout.awardPlusY,
                smallFont,
                "+",
                ScreenLayout.maxTextLength,
                vbo);
        plusText.a(6);
        button.b(plusText);

        // Writes the choice back into energyState each time a row is built: with no hearts
        // startWithCoins becomes true and the row gets the gem button priced 150, otherwise the
        // coin button priced 1.
        if (energyState.getHearts() > 0) {
            energyState.setStartWithCoins(false);
        } else {
            energyState.setStartWithCoins(true);
        }

        String tryCountText = "1";
        String coinCountText = "" + ((energyState.getLevel(0) / 5) + 1) * 1;
        if (_x == 8) {
            tryCountText = "2"; coinCountText = "" + ((energyState.getLevel(0) / 5) + 1) * 2;
        }
        if (_x == 9) {
            coinCountText = "" + ((energyState.getLevel(0) / 5) + 1) * 3;
            tryCountText = "3";
        }

            if (tryCountText.equals("0")) {
                button.b(new h(ScreenLayout.rewardIconX, ScreenLayout.rewardSingleIconY,
                        freeTexture,
                        vbo));
                org.andengine.entity.text.b_2 actionText = new org.andengine.entity.text.b_2(ScreenLayout.rewardTextX, ScreenLayout.rewardSingleTextY,
                        smallFont,
                        coinCountText,
                        ScreenLayout.maxTextLength,
                        vbo);
                button.b(actionText);
            } else {
                button.b(new h(ScreenLayout.rewardIconX, ScreenLayout.rewardFirstIconY,
                        freeTexture,
                        vbo));

                button.b(new h(ScreenLayout.rewardIconX, ScreenLayout.rewardSecondIconY,
                        costTexture,
                        vbo));

                org.andengine.entity.text.b_2 tryText = new org.andengine.entity.text.b_2(ScreenLayout.rewardTextX, ScreenLayout.rewardFirstTextY,
                        smallFont,
                        tryCountText,
                        ScreenLayout.maxTextLength,
                        vbo);
                org.andengine.entity.text.b_2 coinText = new org.andengine.entity.text.b_2(ScreenLayout.rewardTextX, ScreenLayout.rewardSecondTextY,
                        smallFont,
                        coinCountText,
                        ScreenLayout.maxTextLength,
                        vbo);
                button.b(tryText);
                button.b(coinText);
            }

        if (energyState.getStartWithCoins()) {
            ButtonSprite playButton = new ButtonSprite(ScreenLayout.gemButtonX, ScreenLayout.gemButtonY,
                    gemTexture.a(0),
                    gemTexture.a(1),
                    vbo);
            playButton.a(new org.andengine.entity.f.e() {
                @Override
                public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Taps are ignored unless the help step is OFF or FINISH; listener is the
                    // field, read at tap time, not a value captured when the row was built.
                    if (energyState.getLastHelpStep() != BirdState.OFF && energyState.getLastHelpStep() != BirdState.FINISH)
                        return;
                    listener.onAction(_x);
                }
            });
            button.b(playButton);

            org.andengine.entity.text.b_2 coinText = new org.andengine.entity.text.b_2(ScreenLayout.gemPriceX, ScreenLayout.gemPriceY,
                    smallFont,
                    "" + 150,
                    ScreenLayout.maxTextLength,
                 vbo);
            button.b(coinText);

            scene.a((org.andengine.entity.d.d) playButton);
        } else {
            ButtonSprite playButton = new ButtonSprite(ScreenLayout.coinButtonX, ScreenLayout.coinButtonY,
                    coinTexture.a(0),
                    coinTexture.a(1),
                    vbo);
            playButton.a(new org.andengine.entity.f.e() {
                @Override
                public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Same help-step guard and field lookup as the gem branch.
                    if (energyState.getLastHelpStep() != BirdState.OFF && energyState.getLastHelpStep() != BirdState.FINISH)
                        return;
                    listener.onAction(_x);
                }
            });
            button.b(playButton);

            org.andengine.entity.text.b_2 coinText = new org.andengine.entity.text.b_2(ScreenLayout.coinPriceX, ScreenLayout.coinPriceY,
                    smallFont,
                    "1",
                    ScreenLayout.maxTextLength,
                    vbo);
            button.b(coinText);

            scene.a((org.andengine.entity.d.d) playButton);
        }

        return button;
    }

    /**
     * With false only the pending tick is cancelled, and scheduleTick can restart it; with true
     * handler and listener become null, so ticking cannot restart on this instance.
     */
    public void stop(boolean stopAction) {
        if (handler != null)
            handler.removeCallbacks(tickTask);
        if (stopAction) {
            handler = null;
            listener = null;
        }
    }

    /**
     * Null until setup has run.
     */
    public org.andengine.entity.d.e getScene() {
        return scene;
    }
}
