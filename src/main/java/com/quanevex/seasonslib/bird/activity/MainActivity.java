/*
 * Runs the bird pet game on the engine. onCreate builds the panels and handlers, and the engine
 * callbacks then load fonts and textures, build the pet scene and register the handlers that start
 * loading. Each panel opens as a child scene of scene and pushes its SceneType on screenStack, and
 * handleBack pops it, then either reopens the screen below or posts a task that rebuilds the home
 * HUD. Feeding spends coins, flies an icon to the bird, then credits the need and XP through
 * updateStats and addXp. The math game runs on gameScene, with gameHandler timing each round until
 * finishGame.
 */
package com.quanevex.seasonslib.bird.activity;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.android.gms.ads.MobileAds;
import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.bird.Bird;
import com.quanevex.seasonslib.bird.BirdNeeds;
import com.quanevex.seasonslib.bird.BirdHeadTextures;
import com.quanevex.seasonslib.bird.math.AdditionQuestion;
import com.quanevex.seasonslib.bird.math.Difficulty;
import com.quanevex.seasonslib.bird.math.DivisionQuestion;
import com.quanevex.seasonslib.bird.math.MultiplicationQuestion;
import com.quanevex.seasonslib.bird.math.Question;
import com.quanevex.seasonslib.bird.math.RomanNumeralQuestion;
import com.quanevex.seasonslib.bird.math.SubtractionQuestion;
import com.quanevex.seasonslib.bird.signin.GameHelper;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The bird game screen: the pet with its coins, need meters and XP bar, and the panels (settings,
 * coin shop, skill tree, math game, bonuses, punishment, rate us) shown over it as child scenes.
 * The screens open through screenStack and close through handleBack. Panels load on the update
 * thread once SignatureCheckTask has checked the signing certificate (see SignatureCheckHandler).
 */
public class MainActivity extends BaseGameActivity {
    static final String TAG = "MainActivity";
    static final String EXTRA_CHECK_BONUS = "check_bonus";
    /**
     * Coins per pack, indexed by request code minus 201, so code 203 credits 2500.
     */
    private static final int[] COIN_PACKS = {450, 1000, 2500, 6000, 15000};
    /** Need ids of the four rows, top to bottom: food, drink, sleep, game. */
    private static final int[] NEED_ROWS = {2, 3, 4, 1};
    /**
     * Multiplied by shortSideScale both for the bird textures and for the Bird itself, so the two
     * sizes match.
     */
    private static final float BIRD_SIZE = 2f;
    /**
     * Indexed by need id, so index 0 is never used; fillNeed passes the name to the full-need
     * toast.
     */
    private static final String[] NEED_NAMES = {"", "games", "food", "water", "sleep"};

    // injected through MainActivityBinder
    AdManager adManager;
    SeasonsPreferences preferences;
    /**
     * Supplies the mood, the pending star count and the daily and punishment ticks.
     */
    BirdNeeds birdNeeds;

    /**
     * Holds coins, XP, levels, need values and the tutorial step; level 0 is the bird's own level.
     */
    BirdDatabaseHelper gameState;
    SoundHelper soundController;
    GameHelper gameHelper;
    Handler mainHandler;
    Handler delayHandler;
    /**
     * Carries only the answer timer and clock tasks, so stopAnswerTimer can cancel them without
     * touching the score and toast tasks on mainHandler.
     */
    Handler gameHandler;
    com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    ProgressDialog progressDialog;
    ProgressHandler progressHandler;

    SettingsMenu settingsPanel;
    ShopLayer coinsPanel;
    DailyBonusScreen bonusPanel;
    LevelBonusScreen levelPanel;
    RateUsDialog rateUsPanel;
    PunishmentDialog punishPanel;
    SkillTreeLayer skillTreePanel;
    UpgradePanel upgradeDialog;
    DifficultyMenu gameStartPanel;
    BirdEnergyScene gameFinishPanel;
    /**
     * Open screens, oldest first. An empty list means the pet screen is showing, which onKeyDown,
     * offerBonus, checkBonus and checkPunish test.
     */
    final ArrayList<SceneType> screenStack = new ArrayList<>();

    org.andengine.engine.a.a_2 camera;
    org.andengine.opengl.a.f vertexBufferObjectManager;
    org.andengine.entity.d.e scene;
    org.andengine.entity.d.b.a_2 gameScene;
    org.andengine.entity.c.a_2 hudRoot;
    ButtonSprite hudBackButton, menuButton, settingsButton, playButton;
    org.andengine.entity.f.a_2 birdSprite;
    Bird bird;
    org.andengine.entity.text.b_2 scoreText, levelText, hintText, questionText, timerText, correctCountText;
    org.andengine.entity.f.h bonusStar;
    ScoreBar progressBar;
    /**
     * The need arrays are indexed by need id 1 to 4, so slot 0 stays null.
     */
    final ScoreBar[] needMeters = new ScoreBar[5];
    final ButtonSprite[] needButtons = new ButtonSprite[5];
    final ButtonSprite[] needIcons = new ButtonSprite[5];
    final org.andengine.entity.text.b_2[] plusTexts = new org.andengine.entity.text.b_2[5];
    final org.andengine.entity.text.b_2[] answerTexts = new org.andengine.entity.text.b_2[4];
    EnergyBar answerTimerBar;

    /**
     * LoadPanelsTask sets this on the update thread, while onActivityResult and showTransition
     * read it from other threads, hence volatile.
     */
    volatile boolean gameReady;
    /**
     * meterFilling blocks a second paid fill while one is still animating.
     */
    boolean bonusPending, levelBonusPending, gameStarted, meterFilling, bonusCheckPending;
    int hintCount, lastLevel, difficulty, correctCount, correctIndex, punishAmount, shownCoins;
    int lastNeedSum = -1;
    int pendingCoins, pendingPunishes;
    float gameProgress;
    /**
     * A copy of the stored help step; tryProceed updates both together.
     */
    BirdState tutorialStep;
    java.util.TimerTask answerTimer;
    java.util.TimerTask clockTask;
    /**
     * Posted on resume and removed on pause, so it only runs while the engine is active.
     */
    private final Runnable ticker = new TickerTask(this);
    /**
     * Guarded by its own lock: transitions asked for before gameReady are kept here, and
     * initGameScene runs and clears them.
     */
    private final ArrayList<Runnable> pendingTransitions = new ArrayList<>();
    private final Random random = new Random();

    org.andengine.opengl.font.a_2 font, fontLarge;
    /**
     * Filled by need id in the resource callback; icons[0] is never loaded.
     */
    private org.andengine.opengl.texture.b.b_2[] icons = new org.andengine.opengl.texture.b.b_2[5];
    private org.andengine.opengl.texture.b.c hudButtonRegion, backRegion, menuRegion, settingsRegion, actionRegion,
            minusRegion, plusRegion, barRegion, gemRegion, coinButtonRegion;
    private org.andengine.opengl.texture.b.b_2 coinRegion, starRegion, bonusRegion, nodeRegion, lockRegion, infoRegion,
            freeRegion, priceRegion, clockRegion, heartRegion, panelRegion, tableRegion, medalRegion, numberRegion;
    private BirdHeadTextures birdTextures;

    /** An Intent that opens the game; checkBonus runs the bonus checks on arrival. */
    public static Intent createIntent(Context context, boolean checkBonus, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_CHECK_BONUS, checkBonus);
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static PendingIntent createPendingIntent(Context context, boolean checkBonus, boolean newTask) {
        // Request code 0 and FLAG_UPDATE_CURRENT make each call replace the extras of an earlier
        // matching PendingIntent, so the latest checkBonus value wins.
        return PendingIntent.getActivity(context, 0, createIntent(context, checkBonus, newTask),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection fills adManager, preferences and birdNeeds, which the scene build below reads.
        App.getAppComponent().inject(this);
        gameState = BirdDatabaseHelper.getInstance(this);
        // A new bird (its needs never updated yet) begins the tutorial at its first step.
        if (gameState.getPrevUpdateTime() == 0) gameState.setLastHelpStep(BirdState.FOOD);
        tutorialStep = gameState.getLastHelpStep();
        // When true, scheduleBonusChecks clears it, so the arrival checks run once per launch.
        bonusCheckPending = getIntent().getBooleanExtra(EXTRA_CHECK_BONUS, false);
        // Sizes are scaled before the camera and the panels read them.
        ScreenLayout.initialize(this);
        mainHandler = new Handler();
        delayHandler = new Handler();
        gameHandler = new Handler();
        // Built here, on the UI thread, since several panels make Handlers as they are built.
        settingsPanel = new SettingsMenu();
        coinsPanel = new ShopLayer();
        bonusPanel = new DailyBonusScreen();
        levelPanel = new LevelBonusScreen();
        rateUsPanel = new RateUsDialog();
        punishPanel = new PunishmentDialog();
        skillTreePanel = new SkillTreeLayer();
        gameStartPanel = new DifficultyMenu();
        gameFinishPanel = new BirdEnergyScene();
        progressHandler = new ProgressHandler(this);
        super.onCreate(savedInstanceState);
        gameHelper = new GameHelper(this);
        // The listener is attached before the first load, so the load's callbacks reach it.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoListener(this));
        reloadAd();
    }

    @Override
    public org.andengine.engine.c.b_2 b() {
        // Camera and resolution share the scaled screen size, so positions built with sx and sy
        // cover the whole portrait display.
        camera = new org.andengine.engine.a.a_2(0, 0, ScreenLayout.shortSidePixels, ScreenLayout.longSidePixels);
        return new org.andengine.engine.c.b_2(true, org.andengine.engine.c.e.PORTRAIT_FIXED,
                new org.andengine.engine.c.a.d(ScreenLayout.shortSidePixels, ScreenLayout.longSidePixels), camera);
    }

    /**
     * Resource callback: two bold fonts sized through sy, need icons and HUD textures packed into
     * one atlas, then bird textures and sound. callback.a() tells the engine that loading is done.
     */
    @Override
    public void a(org.andengine.ui.b_2 callback) {
        Engine engine = getEngine();
        vertexBufferObjectManager = engine.g();
        org.andengine.opengl.texture.e tm = getTextureManager();
        font = org.andengine.opengl.font.b_2.a(getFont(), tm, 512, 256, org.andengine.opengl.texture.f.b,
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), sy(34), 0xff444444);
        font.d();
        fontLarge = org.andengine.opengl.font.b_2.a(getFont(), tm, 512, 256, org.andengine.opengl.texture.f.b,
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), sy(52), 0xff2266aa);
        fontLarge.d();
        // The atlas is 1024 by 1024 reference units, scaled to the screen like every region placed
        // on it.
        org.andengine.opengl.texture.atlas.a.c atlas = AssetLoader.createNearestAtlas(tm, (int) sx(1024), (int) sy(1024));
        icons[1] = svg(atlas, "icon_education", 60, 60);
        icons[2] = svg(atlas, "icon_eat", 60, 60);
        icons[3] = svg(atlas, "icon_drink", 60, 60);
        icons[4] = svg(atlas, "icon_sleep", 60, 60);
        coinRegion = svg(atlas, "coins", 60, 60);
        starRegion = svg(atlas, "star", 44, 44);
        bonusRegion = svg(atlas, "bonus_icon_big", 70, 70);
        // Tiled regions have two frames, read as a(0) for normal and a(1) for pressed.
        hudButtonRegion = tiled(atlas, "hud_plus", 120, 60);
        backRegion = tiled(atlas, "hud_back", 170, 85);
        menuRegion = tiled(atlas, "hud_menu", 170, 85);
        settingsRegion = tiled(atlas, "hud_settings", 170, 85);
        actionRegion = tiled(atlas, "need_button", 320, 64);
        // Built once every region has been placed; loadShopTextures packs the remaining regions
        // into a second atlas.
        AssetLoader.buildAtlas(atlas);
        birdTextures = new BirdHeadTextures();
        birdTextures.loadScaledTextures(tm, BIRD_SIZE * ScreenLayout.shortSideScale);
        // soundController exists only from here on, which is why g() checks it for null.
        soundController = new SoundHelper(gameState, engine);
        callback.a();
    }

    @Override
    public void a(org.andengine.ui.c callback) {
        scene = new org.andengine.entity.d.e();
        scene.e(true);
        scene.a(new org.andengine.entity.d.a.a_2(0.92f, 0.92f, 0.92f));
        org.andengine.opengl.a.f vbo = vertexBufferObjectManager;
        HudFactory hud = new HudFactory(vbo, starRegion, starRegion, coinRegion, font);

        // The HUD strip spans the screen width and is sy(110) high.
        hudRoot = new org.andengine.entity.c.a_2(0, 0, ScreenLayout.shortSidePixels, sy(110), vbo);
        hudRoot.a(0.8f, 0.86f, 0.93f);
        // hudBackButton and menuButton share the left slot at (10, 12); the HUD tasks choose which
        // one hudRoot carries.
        hudBackButton = button(10, 12, backRegion.a(0), backRegion.a(1), new BackButtonListener(this));
        menuButton = button(10, 12, menuRegion.a(0), menuRegion.a(1), new MenuButtonListener(this));
        settingsButton = button(439, 12, settingsRegion.a(0), settingsRegion.a(1), new SettingsButtonListener(this));
        hudRoot.b(settingsButton);
        scene.b((org.andengine.entity.b_2) hudRoot);
        // settingsButton is drawn through hudRoot but registered on scene so that it receives
        // touches.
        scene.a((org.andengine.entity.d.d) settingsButton);

        org.andengine.entity.f.h coins = new org.andengine.entity.f.h(sx(200), sy(25), coinRegion, vbo);
        scene.b((org.andengine.entity.b_2) coins);
        // Seeds the shown balance, so the first updateScore counts up from what is on screen.
        shownCoins = gameState.getCoins();
        scoreText = new org.andengine.entity.text.b_2(sx(270), sy(35), font, "" + shownCoins, 12, vbo);
        scene.b((org.andengine.entity.b_2) scoreText);
        addButton(200, 125, hudButtonRegion, new CoinsButtonListener(this));
        addButton(340, 118, bonusRegion, bonusRegion, new BonusButtonListener(this));
        // The star starts hidden at the bonus icon; offerBonus flies it to the coin counter.
        bonusStar = new org.andengine.entity.f.h(sx(355), sy(130), starRegion, vbo);
        bonusStar.a(false);
        scene.b((org.andengine.entity.b_2) bonusStar);

        levelText = new org.andengine.entity.text.b_2(sx(20), sy(200), font, "Level " + gameState.getLevel(0), 12, vbo);
        scene.b((org.andengine.entity.b_2) levelText);
        addButton(150, 196, starRegion, starRegion, new LevelStarListener(this));
        progressBar = hud.createBar(sx(200), sy(200));
        scene.b((org.andengine.entity.b_2) progressBar);

        bird = new Bird(birdTextures, vbo, true, BIRD_SIZE * ScreenLayout.shortSideScale);
        birdSprite = bird.getEye();
        scene.b((org.andengine.entity.b_2) bird.getRoot());
        bird.setMood(birdNeeds.getMood());

        String[] actions = {"Feed", "Drink", "Sleep", "Play"};
        for (int row = 0; row < 4; row++) {
            int need = NEED_ROWS[row];
            // Rows sit 80 units apart: y is 610, 690, 770 and 850 for food, drink, sleep and
            // games.
            float y = 610 + row * 80;
            // Food gets FeedButtonListener, games get PlayButtonListener and drink and sleep get
            // NeedButtonListener.
            org.andengine.entity.f.e click = need == 2 ? new FeedButtonListener(this, need)
                    : need == 1 ? new PlayButtonListener(this) : new NeedButtonListener(this, need);
            // Stored by need id, not by row, so the Play button of row 3 lands in needButtons[1].
            needButtons[need] = addButton(440, y, actionRegion, click);
            needButtons[need].b(new org.andengine.entity.text.b_2(sx(20), sy(12), font, actions[row], 8, vbo));
            needMeters[need] = hud.createBar(sx(95), sy(y + 10));
            scene.b((org.andengine.entity.b_2) needMeters[need]);
            plusTexts[need] = new org.andengine.entity.text.b_2(needMeters[need].j() + sx(10), 0, font, "", 6, vbo);
            plusTexts[need].i(0f);
            needMeters[need].b(plusTexts[need]);
        }
        // needButtons[1] is the games row's Play button.
        playButton = needButtons[1];
        for (int row = 0; row < 4; row++) {
            int need = NEED_ROWS[row];
            // Row 3 is the games need, the only icon created with 1 instead of 0.
            needIcons[need] = addButton(20, 610 + row * 80, icons[need], icons[need],
                    new NeedIconListener(this, row == 3 ? 1 : 0, needButtons[need]));
        }
        addButton(230, 930, actionRegion, new UpgradesButtonListener(this)).b(
                new org.andengine.entity.text.b_2(sx(20), sy(12), font, "Upgrades", 8, vbo));
        // Not attached here; initGameScene, animateReward and onAnswerClicked attach it to the
        // scene where it is needed.
        hintText = new org.andengine.entity.text.b_2(ScreenLayout.hintStartX, ScreenLayout.hintStartY, fontLarge, "+1", 4, vbo);
        hintText.a(false);
        // Meters take their stored values before the scene is handed to the engine.
        updateMeters();
        callback.a(scene);
    }

    @Override
    public void a(org.andengine.entity.d.e pScene, org.andengine.ui.d callback) {
        // Update handlers on the pet scene; SignatureCheckHandler leads to startLoading.
        pScene.a(new SceneRegisterHandler(this));
        pScene.a(new SignatureCheckHandler(this));
        progressHandler.refresh();
        callback.a();
    }

    @Override
    public synchronized void a() {
        super.a();
        mainHandler.removeCallbacks(ticker);
        mainHandler.post(ticker);
        // Sound comes back 500 ms after resume; g() mutes it on pause.
        mainHandler.postDelayed(new UnmuteTask(this), 500);
    }

    @Override
    public void g() {
        super.g();
        mainHandler.removeCallbacks(ticker);
        if (soundController != null) soundController.setMuted(true);
        stopAnswerTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.connect();
    }

    @Override
    protected void onStop() {
        gameHelper.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing all three handlers keeps queued score steps, toasts and timer ticks from
        // running after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        gameHandler.removeCallbacksAndMessages(null);
        gameFinishPanel.release(true);
        gameStartPanel.stop(true);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameHelper.handleActivityResult(this, requestCode, resultCode, data);
        // Coins bought through GooglePaymentActivity (codes 201-205).
        if (requestCode >= 201 && requestCode <= 205 && resultCode == RESULT_OK) {
            int amount = COIN_PACKS[requestCode - 201];
            gameState.setCoins(gameState.getCoins() + amount);
            if (gameReady) showCoinReward(requestCode, amount);
            else runOnUiThread(new CoinRewardWaitTask(this, requestCode, amount));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while a screen is open; on the pet screen the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !screenStack.isEmpty()) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    org.andengine.opengl.font.c getFont() {
        return getEngine().i();
    }

    void runOnEngineThread(Runnable runnable) {
        // a(Runnable) is the same call startLoading uses to queue work for the update thread.
        a(runnable);
    }

    /** Run on the update thread by LoadPanelsTask after the signature check passed. */
    void startLoading() {
        a(new LoadPanelsTask(this));
    }

    void scheduleBonusChecks() {
        // Cleared first, so a second call from the same launch still posts another wait task only
        // if called again explicitly.
        bonusCheckPending = false;
        runOnUiThread(new BonusCheckWaitTask(this));
    }

    /** Calls the listener once the panels are loaded; a transition asked for earlier waits for them. */
    void showTransition(TouchListener listener) {
        Runnable transition = new TransitionTask(this, listener);
        // After gameReady the transition is queued at once; before it, it is stored under the lock
        // that initGameScene drains.
        if (gameReady) a(transition);
        else synchronized (pendingTransitions) {
            pendingTransitions.add(transition);
        }
    }

    /**
     * Second atlas for shop, skill tree and game regions. upgradeDialog is created here, so this
     * must run before initGameScene, as LoadPanelsTask orders it.
     */
    void loadShopTextures() {
        org.andengine.opengl.texture.atlas.a.c atlas = AssetLoader.createNearestAtlas(getTextureManager(), (int) sx(1024), (int) sy(1024));
        minusRegion = tiled(atlas, "button_minus", 120, 60);
        plusRegion = tiled(atlas, "button_plus", 120, 60);
        barRegion = tiled(atlas, "upgrade_bar", 400, 60);
        gemRegion = tiled(atlas, "gem_button", 240, 70);
        coinButtonRegion = tiled(atlas, "coin_button", 240, 70);
        nodeRegion = svg(atlas, "skill_node", 560, 190);
        lockRegion = svg(atlas, "lock", 60, 60);
        infoRegion = svg(atlas, "info_button", 60, 60);
        freeRegion = svg(atlas, "free", 60, 60);
        priceRegion = svg(atlas, "price", 60, 60);
        clockRegion = svg(atlas, "clock", 50, 50);
        heartRegion = svg(atlas, "heart", 50, 50);
        panelRegion = svg(atlas, "row_panel", 560, 150);
        tableRegion = svg(atlas, "big_rectangle", 560, 400);
        medalRegion = svg(atlas, "star_gold_2", 70, 70);
        numberRegion = svg(atlas, "little_rectangle", 120, 60);
        AssetLoader.buildAtlas(atlas);
        upgradeDialog = new UpgradePanel(soundController);
        upgradeDialog.loadTextures(getApplicationContext(), getTextureManager());
    }

    /** Builds every panel's scene and the math game scene; run by LoadPanelsTask. */
    void initGameScene() {
        org.andengine.opengl.a.f vbo = vertexBufferObjectManager;
        settingsPanel.createScene(camera, vbo);
        settingsPanel.createMenu(vbo, this);
        coinsPanel.createScene(camera, vbo, soundController);
        bonusPanel.createSprites(camera, vbo);
        levelPanel.createSprites(camera, vbo);
        rateUsPanel.createScene(camera, vbo);
        punishPanel.createButtons(camera, vbo);
        upgradeDialog.createScene(camera, vbo);
        // Each skill branch repeats one need icon for all three of its nodes.
        org.andengine.opengl.texture.b.b_2[] foods = {icons[2], icons[2], icons[2]};
        org.andengine.opengl.texture.b.b_2[] learns = {icons[1], icons[1], icons[1]};
        org.andengine.opengl.texture.b.b_2[] drinks = {icons[3], icons[3], icons[3]};
        org.andengine.opengl.texture.b.b_2[] sleeps = {icons[4], icons[4], icons[4]};
        skillTreePanel.setup(camera, vbo, foods, learns, drinks, sleeps, hudBackButton, new SkillTreeListener(this), gameState,
                font, fontLarge, 0, upgradeDialog, minusRegion, plusRegion,
                new org.andengine.entity.f.b.e(vbo, 20, org.andengine.opengl.a.a_2.STATIC, true, org.andengine.entity.f.h.b),
                barRegion, nodeRegion, lockRegion, infoRegion, soundController, screenStack);
        ActionListener difficultyListener = new DifficultyListener(this);
        gameStartPanel.setup(camera, vbo, menuButton, difficultyListener, icons[1], font, fontLarge, freeRegion, gemRegion,
                coinButtonRegion, priceRegion, clockRegion, heartRegion, panelRegion, gameState);
        gameFinishPanel.init(camera, vbo, menuButton, difficultyListener, panelRegion, font, fontLarge, tableRegion, gemRegion,
                coinButtonRegion, medalRegion, numberRegion, clockRegion, tableRegion, gameState);

        // The math game is a separate child scene with menuButton as a touch area.
        gameScene = new org.andengine.entity.d.b.a_2(camera);
        gameScene.e(true);
        gameScene.a(new org.andengine.entity.d.a.a_2(0.92f, 0.92f, 0.92f));
        gameScene.a((org.andengine.entity.d.d) menuButton);
        answerTimerBar = new EnergyBar(sx(40), sy(130), sx(540), sy(50), vbo, font);
        answerTimerBar.a(0.46f, 0.78f, 0.86f);
        // The initial "0:30/0:30" is replaced by resetRound with the bar's capacity.
        timerText = new org.andengine.entity.text.b_2(sx(200), ScreenLayout.labelOffsetY, font, "0:30/0:30", 12, vbo);
        answerTimerBar.b(timerText);
        correctCountText = new org.andengine.entity.text.b_2(sx(40), sy(200), font, "Correct:0", 14, vbo);
        questionText = new org.andengine.entity.text.b_2(sx(60), sy(300), fontLarge, "", 32, vbo);
        gameScene.b((org.andengine.entity.b_2) answerTimerBar);
        gameScene.b((org.andengine.entity.b_2) correctCountText);
        gameScene.b((org.andengine.entity.b_2) questionText);
        for (int i = 0; i < 4; i++) {
            // A two-by-two grid: i % 2 picks the column and i / 2 the row, so answer 3 sits at
            // reference (320, 630).
            AnswerButton answer = new AnswerButton(this, sx(40 + (i % 2) * 280), sy(450 + (i / 2) * 180), sx(260), sy(150), vbo, i);
            answer.a(0.99609375F, 0.99609375F, 0.9921875F);
            answerTexts[i] = new org.andengine.entity.text.b_2(sx(30), sy(50), fontLarge, "", 12, vbo);
            answer.b(answerTexts[i]);
            gameScene.b((org.andengine.entity.b_2) answer);
            gameScene.a((org.andengine.entity.d.d) answer);
        }
        gameScene.b((org.andengine.entity.b_2) hintText);
        // HomeHudTask is queued before the waiting transitions, so they run on the rebuilt HUD.
        a(new HomeHudTask(this));
        synchronized (pendingTransitions) {
            for (Runnable transition : pendingTransitions) a(transition);
            pendingTransitions.clear();
        }
    }

    /** Closes the screen on top of screenStack and rebuilds the HUD of the one below. */
    void handleBack() {
        if (screenStack.isEmpty()) return;
        SceneType top = screenStack.get(screenStack.size() - 1);
        // GAME_FINISH stays on the stack here; GameFinishClosedTask pops it on the update thread.
        if (top == SceneType.GAME_FINISH) {
            a(new GameFinishClosedTask(this));
            return;
        }
        screenStack.remove(screenStack.size() - 1);
        // Only the skill tree's confirm child scene is dismissed; UPGRADE stays on the stack below
        // it.
        if (top == SceneType.UPGRADE_CONFIRM) {
            skillTreePanel.getScene().R();
            return;
        }
        if (top == SceneType.GAME) stopAnswerTimer();
        if (!screenStack.isEmpty()) {
            // The screen below is popped too, and reopen pushes it again while rebuilding its
            // scene and HUD. From [UPGRADE, SETTINGS], back pops SETTINGS, removes UPGRADE, then
            // showSkillTree pushes UPGRADE again.
            reopen(screenStack.remove(screenStack.size() - 1));
            return;
        }
        // With nothing left open, the child scene is cleared and the closed screen's type picks
        // the task that rebuilds the home HUD.
        scene.U();
        switch (top) {
            case GAME_START: a(new GameStartClosedTask(this)); break;
            case UPGRADE: a(new HomeHudTask(this)); break;
            case SETTINGS: a(new SettingsClosedTask(this)); break;
            case INAPPS: a(new ShopClosedTask(this)); break;
            default: a(new ScreenClosedTask(this)); break;
        }
    }

    private void reopen(SceneType type) {
        // Only the screens with a show method, and GAME_FINISH, are pushed back. Every other type
        // leaves the stack without its entry and returns to the pet screen.
        switch (type) {
            case UPGRADE: showSkillTree(); break;
            case SETTINGS: showSettings(); break;
            case INAPPS: showCoinShop(); break;
            case GAME_START: startGame(1); break;
            case GAME_FINISH:
                screenStack.add(SceneType.GAME_FINISH);
                scene.a(gameFinishPanel.getScene(), false, true, true);
                break;
            default:
                scene.U();
                a(new ScreenClosedTask(this));
                break;
        }
    }

    void showSettings() {
        // Every show method pushes its type first, then sets the child scene, then queues a HUD
        // task.
        screenStack.add(SceneType.SETTINGS);
        scene.a(settingsPanel.getScene(), false, true, true);
        a(new SettingsHudTask(this));
    }

    /** The coin shop, from the HUD's coins button. */
    void showCoinShop() {
        screenStack.add(SceneType.INAPPS);
        // Shortfall 0 opens the plain shop, while fillNeed passes the missing coins.
        coinsPanel.showShop(vertexBufferObjectManager, 0, gameState.getCoins());
        scene.a(coinsPanel.getScene(), false, true, true);
        a(new ShopHudTask(this));
    }

    /** The skill tree, from the upgrades button. */
    void showSkillTree() {
        screenStack.add(SceneType.UPGRADE);
        skillTreePanel.refreshNodes();
        scene.a(skillTreePanel.getScene(), false, true, true);
        a(new SkillTreeHudTask(this));
        // Opening the tree advances the tutorial from SHOP to SHOP_BACK.
        tryProceed(true, false);
    }

    void startGame(int mode) {
        screenStack.add(SceneType.GAME_START);
        gameStartPanel.refreshButtons();
        scene.a(gameStartPanel.getScene(), false, true, true);
        a(new GameStartHudTask(this));
    }

    /** Tutorial: SHOP is done by opening the skill tree; PLAY_BACK and SHOP_BACK by coming back to the pet. */
    void tryProceed(boolean openedShop, boolean openedGame) {
        // Only three moves exist. With SHOP_BACK and tryProceed(false, false), the step becomes
        // FINISH and is stored; unchanged steps are never written.
        BirdState next = tutorialStep;
        if (openedShop && tutorialStep == BirdState.SHOP) next = BirdState.SHOP_BACK;
        else if (!openedShop && !openedGame && tutorialStep == BirdState.PLAY_BACK) next = BirdState.SHOP;
        else if (!openedShop && !openedGame && tutorialStep == BirdState.SHOP_BACK) next = BirdState.FINISH;
        if (next != tutorialStep) {
            tutorialStep = next;
            gameState.setLastHelpStep(next);
        }
    }

    void emptyAdUpdate() {
        // no banner on this screen
    }

    void emptyHudUpdate() {
        // no banner on this screen
    }

    void reloadAd() {
        rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** The rewarded video: coins to add and punishment to undo once it has been watched. */
    void showRewardedVideo(int coins, int punishes, TouchListener listener) {
        // Hands the request to the UI thread with the coins and punishment that RewardedVideoTask
        // will apply.
        runOnUiThread(new RewardedVideoTask(this, coins, punishes, listener));
    }

    /** Star bonus: every 72 minutes (at level speed 1) a star flies from the bonus icon to the coins. */
    void offerBonus() {
        // Stars are only offered on the pet screen, and none is offered while bonusStar.q() is
        // true.
        if (!screenStack.isEmpty() || bonusStar.q()) return;
        int ticks = birdNeeds.getPendingStars();
        if (ticks <= 0) return;
        // The star moves from (355, 130) to the coin icon at (200, 25) in 0.8 s, and its listener
        // receives the pending tick count.
        bonusStar.a(new org.andengine.entity.a.k(0.8f, sx(355), sx(200), sy(130), sy(25),
                new BonusStarListener(this, bonusStar, 0, ticks, bonusStar)));
    }

    void animateReward(int kind, int amount, boolean flying, int slot) {
        // The flying path only shows "+amount*slot" rising from y 80 to 30 and lets
        // RewardHintListener credit the coins; the other path credits at once. For amount 10 and
        // slot 3, both show or add 30.
        if (flying) {
            hintText.B();
            scene.b((org.andengine.entity.b_2) hintText);
            hintText.a("+" + amount * slot);
            hintText.a_(sx(270), sy(80));
            hintText.a(true);
            hintText.a(new org.andengine.entity.a.k(0.6f, sx(270), sx(270), sy(80), sy(30),
                    new RewardHintListener(this, hintText, ScreenLayout.hintStartX, ScreenLayout.hintStartY, kind, amount, slot)));
            return;
        }
        gameHelper.addBonusStar();
        gameState.setCoins(gameState.getCoins() + amount * slot);
        soundController.playCoinsAdd(true);
        updateScore(gameState.getCoins());
    }

    void checkBonus() {
        // Runs only on the pet screen and only when birdNeeds reports a new daily tick.
        if (!screenStack.isEmpty() || !birdNeeds.checkDailyTick()) return;
        bonusPending = true;
        screenStack.add(SceneType.NOTIFICATION_BONUS);
        // The panel offers 260 coins, and its video option depends on whether the rewarded ad has
        // loaded.
        bonusPanel.buildLayout(vertexBufferObjectManager, gameState, font, fontLarge, null, null, null, null,
                new DailyBonusListener(this), 260, rewardedAd.isLoaded());
        scene.a(bonusPanel.getScene(), false, true, true);
        mainHandler.postDelayed(new StarSoundTask(this), 300);
        gameHelper.recordDay();
    }

    /** After a day of neglect (a need below 10%), half of this level's XP is taken, unless a video saves it. */
    void checkPunish() {
        if (!screenStack.isEmpty() || !birdNeeds.checkPunishTick()) return;
        int empty = birdNeeds.getNeedsBelow(10).size();
        float xp = gameState.getBirdXp();
        // XP into the current level, halved after the cast: XP 1301 over a base of 1000 gives 301
        // / 2 = 150. punishAmount keeps this value even when the check below returns.
        punishAmount = (int) (xp - gameState.getMaxXp()) / 2;
        if (empty == 0 || punishAmount <= 0) return;
        // XP is taken before the dialog is shown, so PunishmentListener handles any refund.
        gameState.setBirdXp(xp - punishAmount);
        screenStack.add(SceneType.NOTIFICATION_PUNISH);
        punishPanel.buildDialog(vertexBufferObjectManager, gameState, fontLarge, font, font, null, null, null, null,
                new PunishmentListener(this, empty), punishAmount, rewardedAd.isLoaded());
        scene.a(punishPanel.getScene(), false, true, true);
        soundController.playPunishment(true);
        progressHandler.refresh();
    }

    void checkRateUs(int level) {
        // Asked only from level 3 and only until the player has rated.
        if (level < 3 || gameState.getWasRated()) return;
        screenStack.add(SceneType.RATE_US);
        rateUsPanel.buildEntities(vertexBufferObjectManager, gameState, font, fontLarge, font, null, null, null, null,
                new RateUsListener(this));
        scene.a(rateUsPanel.getScene(), false, true, true);
    }

    /** A bought pack: a coin flies to the coin counter, which counts up to the new balance. */
    void showCoinReward(int mode, int amount) {
        // The coin starts mid-screen at reference y 500 and flies to the coin counter at (200,
        // 25).
        float x = ScreenLayout.shortSidePixels / 2, y = sy(500);
        org.andengine.entity.f.h coin = new org.andengine.entity.f.h(x, y, coinRegion, vertexBufferObjectManager);
        scene.b((org.andengine.entity.b_2) coin);
        coin.a(new org.andengine.entity.a.k(0.6f, x, sx(200), y, sy(25), new BoughtCoinListener(this, coin, x, y)));
        soundController.playCoinsAdd(true);
        // The balance was already saved by onActivityResult; this only records and shows it.
        gameHelper.recordBalance(gameState.getCoins());
        updateScore(gameState.getCoins());
    }

    /** Feeds need index (paid: costs coins, adds a fifth of the need) or adds value for free. */
    void fillNeed(int index, boolean paid, int value) {
        float current = gameState.getNeedValue(index);
        int limit = gameState.getRequiredValue(index);
        // Rounding counts 99.6 of 100 as full. Free fills skip this check and the meterFilling
        // guard.
        if (paid && Math.round(current) >= limit) {
            mainHandler.post(new NeedFullToastTask(this, true, index, NEED_NAMES[index]));
            return;
        }
        if (!paid) {
            updateStats(index, false, value);
            return;
        }
        int coins = gameState.getCoins();
        int cost = gameState.getItemCost(index);
        // With 30 coins and a cost of 50, the shop opens showing the 20 coins missing.
        if (coins < cost) {
            screenStack.add(SceneType.INAPPS);
            coinsPanel.showShop(vertexBufferObjectManager, cost - coins, cost);
            scene.a(coinsPanel.getScene(), false, true, true);
            a(new ShortfallShopHudTask(this));
            return;
        }
        // The guard comes after the shop check, so a short balance still opens the shop during a
        // fill.
        if (meterFilling) return;
        meterFilling = true;
        // Coins are deducted before any animation. PaidNeedTask gets a fifth of the limit, for
        // example 20 of 100.
        gameState.setCoins(coins - cost);
        soundController.playCoinsLose(true);
        mainHandler.post(new PaidNeedTask(this, Math.round(current), limit / 5, limit, index, coins, cost));
        float x = needIcons[index].u(), y = needIcons[index].v();
        org.andengine.entity.f.h flying = new org.andengine.entity.f.h(x, y, icons[index], vertexBufferObjectManager);
        flying.a(false);
        scene.b((org.andengine.entity.b_2) flying);
        // Chain: the icon grows from 1 to 1.3 in 0.2 s, its listener starts move (0.5 s to
        // mid-screen, reference y 420), then FlyingIconListener credits the need through
        // updateStats and puts the icon back at x, y.
        org.andengine.entity.a.o shrink = new org.andengine.entity.a.o(0.3f, 1.3f, 1f);
        org.andengine.entity.a.k move = new org.andengine.entity.a.k(0.5f, x, ScreenLayout.shortSidePixels / 2, y, sy(420),
                new FlyingIconListener(this, flying, shrink, index, hintText, x, y));
        flying.a(new org.andengine.entity.a.o(0.2f, 1f, 1.3f, new FlyingIconGrowListener(this, flying, move)));
        // The feed button pulses 1 to 1.1 to 1 in two 0.1 s steps; resetScaleLater then puts it
        // back at scale 1.
        needButtons[index].a(new org.andengine.entity.a.o(0.1f, 1f, 1.1f,
                new NeedButtonPulseListener(this, needButtons[index], new org.andengine.entity.a.o(0.1f, 1.1f, 1f, new EmptyModifierListener(this)))));
        resetScaleLater(mainHandler, needButtons[index]);
    }

    /** Credits a fed need once its icon has reached the bird (FlyingIconListener). */
    void updateStats(int statIndex, boolean paid) {
        // Paid fills add a fifth of the requirement: 20 for a limit of 100.
        updateStats(statIndex, paid, gameState.getRequiredValue(statIndex) / 5);
    }

    private void updateStats(int index, boolean paid, int amount) {
        int limit = gameState.getRequiredValue(index);
        int prev = Math.round(gameState.getNeedValue(index));
        // The stored value is capped at the limit, but the label and addXp still get the full
        // amount: 90 plus 20 stores 100 and grants 20 XP.
        gameState.setNeedValue(index, Math.min(gameState.getNeedValue(index) + amount, limit));
        plusTexts[index].a("+" + amount);
        needMeters[index].a(new org.andengine.entity.a.o(0.1f, 1f, 1f, new MeterFillListener(this, prev, amount, limit,
                needMeters[index], plusTexts[index], new org.andengine.entity.a.a_2(0.8f, 1f, 0f))));
        // Paid fills set meterFilling in fillNeed; free fills set it here.
        if (!paid) meterFilling = true;
        addXp(amount);
        bird.setMood(birdNeeds.getMood());
    }

    private void addXp(int amount) {
        float xp = gameState.getBirdXp() + amount;
        gameState.setBirdXp(xp);
        int level = gameState.getLevel(0);
        // Levels up when XP above the base reaches the requirement. With base 1000 and requirement
        // 500, XP 1480 plus 20 is 500 above, which levels up; one call raises at most one level.
        if (xp - gameState.getMaxXp() < gameState.getRequiredValue(0)) {
            progressHandler.setProgress(amount);
            return;
        }
        gameState.setLevel(0, level + 1);
        // lastLevel is what LevelBonusListener passes to checkRateUs.
        lastLevel = level + 1;
        gameHelper.recordBirdLevel(lastLevel);
        refreshIcons();
        progressHandler.refresh();
        levelBonusPending = true;
        screenStack.add(SceneType.NOTIFICATION_LEVEL);
        levelPanel.buildLayout(vertexBufferObjectManager, gameState, font, fontLarge, null, null, null, null,
                new LevelBonusListener(this), 220, rewardedAd.isLoaded());
        scene.a(levelPanel.getScene(), false, true, true);
        mainHandler.postDelayed(new CongratulationSoundTask(this), 300);
    }

    void checkBirdFull(int item) {
        // Records the full-bird event only when gameState reports every need met.
        if (gameState.areNeedsMet()) gameHelper.setBirdFull();
    }

    void refreshStats() {
        progressHandler.refresh();
        updateMeters();
    }

    void refreshIcons() {
        levelText.a("Level " + gameState.getLevel(0));
        bird.updateStage();
        bird.setMood(birdNeeds.getMood());
    }

    void updateMeters() {
        // Only the four need ids are read; index 0 is skipped.
        for (int need : NEED_ROWS) {
            needMeters[need].setMaxValue(gameState.getRequiredValue(need));
            needMeters[need].setValue(gameState.getNeedValue(need));
        }
        if (bird != null) bird.setMood(birdNeeds.getMood());
    }

    /** Counts the coin display up to coins in five steps. */
    void updateScore(int coins) {
        int base = shownCoins;
        // Integer division: going from 100 to 600 gives a step of 100 and shows 200 at once, then
        // the final task shows 600 at 200 ms; from 100 to 103 the step is 0. shownCoins takes the
        // target at once, so a new call starts from it.
        int step = (coins - base) / 5;
        shownCoins = coins;
        scoreText.a("" + (base + step));
        mainHandler.postDelayed(new ScoreStep2Task(this, base, step), 50);
        mainHandler.postDelayed(new ScoreStep3Task(this, base, step), 100);
        mainHandler.postDelayed(new ScoreStep4Task(this, base, step), 150);
        mainHandler.postDelayed(new ScoreFinalTask(this, coins), 200);
    }

    // ---- math game ----

    void newQuestion() {
        // Difficulty 9 is HARD, 8 is NORMAL, any other value EASY.
        Difficulty level = difficulty == 9 ? Difficulty.HARD : difficulty == 8 ? Difficulty.NORMAL : Difficulty.EASY;
        Question question;
        // Five question kinds, equally likely; Roman numerals also get a random direction.
        switch (random.nextInt(5)) {
            case 0: question = AdditionQuestion.generate(level); break;
            case 1: question = SubtractionQuestion.generate(level); break;
            case 2: question = MultiplicationQuestion.generate(level); break;
            case 3: question = DivisionQuestion.generate(level); break;
            default: question = RomanNumeralQuestion.generate(level, random.nextBoolean()); break;
        }
        questionText.a(question.getQuestion());
        correctIndex = random.nextInt(4);
        String[] choices = question.getChoices();
        // The answer takes a random slot, and the choices fill the others in order: with
        // correctIndex 2, slots 0, 1 and 3 get choices 0, 1 and 2.
        for (int i = 0, c = 0; i < 4; i++) {
            answerTexts[i].a(i == correctIndex ? question.getAnswer() : choices[c++]);
        }
    }

    void resetRound() {
        stopAnswerTimer();
        gameStarted = false;
        gameProgress = 0;
        correctCount = 0;
        correctCountText.a("Correct:0");
        answerTimerBar.setValue(0);
        // A capacity of 30 shows "0:30/0:30".
        timerText.a("0:" + Math.round(answerTimerBar.getCapacity()) + "/0:" + Math.round(answerTimerBar.getCapacity()));
    }

    /** The round's clock starts with the first answer. */
    void onAnswerClicked(int index, org.andengine.entity.c.a_2 button) {
        // Taps count only while GAME is the top screen.
        if (screenStack.isEmpty() || screenStack.get(screenStack.size() - 1) != SceneType.GAME) return;
        // The first tap of a round starts AnswerTimerTask on gameHandler; resetRound clears
        // gameStarted for the next round.
        if (!gameStarted) {
            gameStarted = true;
            answerTimer = new AnswerTimerTask(this);
            gameHandler.post(answerTimer);
        }
        if (index == correctIndex) {
            correctCount++;
            correctCountText.a("Correct:" + correctCount);
            soundController.playCorrect(true);
            hintText.B();
            gameScene.b((org.andengine.entity.b_2) hintText);
            hintText.a("+1");
            hintText.a(new org.andengine.entity.a.k(0.5f, ScreenLayout.hintStartX, ScreenLayout.hintStartX,
                    ScreenLayout.hintStartY, ScreenLayout.hintStartY - sy(60), new CorrectHintListener(this)));
        } else {
            soundController.playWrong(true);
        }
        // The tint resets after 150 ms, while the next question appears at once.
        mainHandler.postDelayed(new AnswerTintResetTask(this, button), 150);
        newQuestion();
    }

    void onAnswerTimerTick() {
        // Finishes only once progress passes the capacity, not when it equals it.
        if (gameProgress > answerTimerBar.getCapacity()) finishGame();
    }

    private void finishGame() {
        stopAnswerTimer();
        // Difficulty 9 gives 3, 8 gives 2 and 7 gives 1. With 10 correct at difficulty 9 and level
        // 12: coins are 10 * 3 * (12 / 5 + 1) = 90, learning is 30.
        int multiplier = difficulty - 6;
        int coins = correctCount * multiplier * (gameState.getLevel(0) / 5 + 1);
        int learning = correctCount * multiplier;
        gameState.setCoins(gameState.getCoins() + coins);
        Difficulty level = difficulty == 9 ? Difficulty.HARD : difficulty == 8 ? Difficulty.NORMAL : Difficulty.EASY;
        gameHelper.recordGameScore(level, correctCount);
        // remove(Object) drops the first match of each type; GAME_FINISH is then pushed once.
        screenStack.remove(SceneType.GAME);
        screenStack.remove(SceneType.GAME_START);
        screenStack.remove(SceneType.GAME_FINISH);
        screenStack.add(SceneType.GAME_FINISH);
        gameFinishPanel.refreshOptions();
        scene.a(gameFinishPanel.getScene(), false, true, true);
        // learning is passed as iconId, rewardAmount and popupValue, and coins as amount and
        // bonusAmount.
        a(new GameResultsTask(this, "Correct answers: " + correctCount, level.name(), "Learning:", learning, "Coins:", coins,
                learning, learning, coins));
    }

    private void stopAnswerTimer() {
        // Both tasks are removed from gameHandler and nulled, so a later stop is harmless.
        if (answerTimer != null) gameHandler.removeCallbacks(answerTimer);
        if (clockTask != null) gameHandler.removeCallbacks(clockTask);
        answerTimer = null;
        clockTask = null;
    }

    // ---- helpers ----

    /** Puts a pulsed button back at scale 1 once its pulse is over. */
    private static void resetScaleLater(Handler handler, org.andengine.entity.f.h button) {
        ResetScaleTask reset = new ResetScaleTask();
        reset.sprite = button;
        // 400 ms outlasts the two 0.1 s pulse steps.
        handler.postDelayed(reset, 400);
    }

    private static float sx(float reference) {
        // Reference units times the short-side scale: with scale 1.5, sx(200) is 300.
        return reference * ScreenLayout.shortSideScale;
    }

    private static float sy(float reference) {
        return reference * ScreenLayout.longSideScale;
    }

    private org.andengine.opengl.texture.b.b_2 svg(org.andengine.opengl.texture.atlas.a.c atlas, String name, int w, int h) {
        // Loads bird/gfx/<name>.svg at the scaled size, rounded to whole pixels.
        return org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this, "bird/gfx/" + name + ".svg", Math.round(sx(w)), Math.round(sy(h)));
    }

    private org.andengine.opengl.texture.b.c tiled(org.andengine.opengl.texture.atlas.a.c atlas, String name, int w, int h) {
        // Same asset path, cut into 2 columns and 1 row for the normal and pressed frames.
        return org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this, "bird/gfx/" + name + ".svg", Math.round(sx(w)), Math.round(sy(h)), 2, 1);
    }

    private ButtonSprite addButton(float x, float y, org.andengine.opengl.texture.b.c region, org.andengine.entity.f.e click) {
        return addButton(x, y, region.a(0), region.a(1), click);
    }

    private ButtonSprite addButton(float x, float y, org.andengine.opengl.texture.b.b_2 normal, org.andengine.opengl.texture.b.b_2 pressed,
                                   org.andengine.entity.f.e click) {
        ButtonSprite button = button(x, y, normal, pressed, click);
        // Attached and registered on the pet scene; button() alone does neither, which is how the
        // HUD buttons are made for hudRoot.
        scene.b((org.andengine.entity.b_2) button);
        scene.a((org.andengine.entity.d.d) button);
        return button;
    }

    private ButtonSprite button(float x, float y, org.andengine.opengl.texture.b.b_2 normal, org.andengine.opengl.texture.b.b_2 pressed,
                                org.andengine.entity.f.e click) {
        ButtonSprite button = new ButtonSprite(sx(x), sy(y), normal, pressed, vertexBufferObjectManager);
        button.a(click);
        return button;
    }
}
