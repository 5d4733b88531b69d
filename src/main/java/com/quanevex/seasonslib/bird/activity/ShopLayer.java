/*
 * Builds the in-game coin shop screen on an AndEngine scene and rebuilds it whenever it is shown.
 * loadResources must run first: it makes the fonts and renders every SVG texture onto one shared
 * atlas. createScene then makes the scene and keeps the SoundHelper. showShop clears the scene and
 * rebuilds it from level, coins and the flipped flag, as either two coin offers with an arrow or a
 * six-offer grid. Each price button reports a fixed code through ActionListener.onAction; tapping
 * an offer's picture only pulses that button and plays a sound.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;
import org.andengine.util.modifier.IModifier;

/**
 * Keeps state between calls: the view mode, the last level and coin count, and the button built
 * for each tile, so later rebuilds can reach the instances made by earlier ones.
 */
public class ShopLayer {

    /**
     * Holds the application context, not the one passed in, so this long-lived object does not
     * keep the caller's Activity reachable.
     */
    private Context context;
    private Handler handler = new Handler();

    /**
     * Both are kept from loadResources and used for every font and for the atlas, so they must
     * stay valid for as long as these fonts and textures are drawn.
     */
    private org.andengine.opengl.texture.e texture;
    private org.andengine.opengl.font.c fontManager;
    private org.andengine.opengl.font.a_2 whiteFont;
    private org.andengine.opengl.font.a_2 greyFont;
    private org.andengine.opengl.font.a_2 redFont;
    private org.andengine.opengl.font.a_2 smallFont;

    /**
     * One atlas holds every SVG texture below; it is sized in loadResources from the screen
     * scales.
     */
    private org.andengine.opengl.texture.atlas.a.c textureAtlas;

    /**
     * Chooses the layout: false gives the two coin offers plus the arrow, true gives the six-offer
     * grid. showShop only ever sets it to true (at level 0), the arrow toggles it, and
     * clearFlipped resets it, so it carries over from one showShop call to the next.
     */
    boolean flipped = false;
    /**
     * Copies of the last showShop arguments; the arrow's listener reads them when it rebuilds the
     * screen.
     */
    int coins = 0;
    int level = 0;

    /**
     * Public and null until loadResources has run; showShop and both offer builders read them
     * without null checks.
     */
    public org.andengine.opengl.texture.b.b_2 bigRectangleTexture;
    public org.andengine.opengl.texture.b.b_2 littleRectangleTexture;

    public org.andengine.opengl.texture.b.c okDollarTexture;
    public org.andengine.opengl.texture.b.c okNoDollarTexture;
    public org.andengine.opengl.texture.b.c arrowDownTexture;
    public org.andengine.opengl.texture.b.b_2 priceTexture;
    public org.andengine.opengl.texture.b.b_2 deal0Texture;
    public org.andengine.opengl.texture.b.b_2 deal20Texture;
    public org.andengine.opengl.texture.b.b_2 deal50Texture;
    public org.andengine.opengl.texture.b.b_2 needTexture;
    public org.andengine.opengl.texture.b.b_2 playVideoTexture;
    public org.andengine.opengl.texture.b.b_2 coinsTexture;
    public org.andengine.opengl.texture.b.b_2 coin01Texture;
    public org.andengine.opengl.texture.b.b_2 coin02Texture;
    public org.andengine.opengl.texture.b.b_2 coin03Texture;
    public org.andengine.opengl.texture.b.b_2 coin04Texture;
    public org.andengine.opengl.texture.b.b_2 coin05Texture;

    /**
     * Set in loadResources; every price button calls it on tap, so taps before loadResources has
     * run would find it null.
     */
    ActionListener callback;
    org.andengine.entity.d.b.a_2 scene;

    /**
     * Each field keeps the button from the previous build, so the old instance can be passed to
     * B() before a new one replaces it. The picture listeners read these fields when tapped, not
     * when they are created, so a tap always pulses whichever button the field holds at that
     * moment.
     */
    ButtonSprite beginnerCoinButton, freeCoinButton;
    ButtonSprite beginnerOfferButton, freeOfferButton, professionalButton, popularButton, greatOfferButton, bestOfferButton;

    /**
     * Stored by createScene and used by pulseButton, so a picture tapped before createScene has
     * run would find it null.
     */
    private SoundHelper sounds;

    /**
     * Must run before createScene and showShop. It stores the listener, makes four fonts that
     * differ only in weight, size and colour, renders each SVG at a size taken from ScreenLayout,
     * and then builds the atlas once.
     */
    public void loadResources(final Context context, final org.andengine.opengl.texture.e texture, final org.andengine.opengl.font.c fontManager,
            ActionListener l) {

        this.callback = l;

        this.texture = texture;
        this.fontManager = fontManager;

        this.context = context.getApplicationContext();

        // Every font shares the same font texture size from ScreenLayout; d() is called right
        // after each one is made, before the next is built.
        whiteFont = org.andengine.opengl.font.b_2.a(this.fontManager, this.texture, (int) ScreenLayout.fontTextureWidth, (int) ScreenLayout.fontTextureHeight,
                org.andengine.opengl.texture.f.b, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), ScreenLayout.fontSize);
        whiteFont.d();

        // The last argument is a colour int in Android's 0xAARRGGBB layout; this one is a fully
        // opaque light grey, while whiteFont passes no colour argument.
        greyFont = org.andengine.opengl.font.b_2.a(this.fontManager, this.texture, (int) ScreenLayout.fontTextureWidth, (int) ScreenLayout.fontTextureHeight,
                org.andengine.opengl.texture.f.b, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), ScreenLayout.fontSize, 0xffeeeeee);
        greyFont.d();

        // Sizes are scaled from ScreenLayout.fontSize: this one uses 5/4 of it and redFont below
        // uses 4/5, so a fontSize of 40 gives 50 here and 32 for redFont.
        smallFont = org.andengine.opengl.font.b_2.a(this.fontManager, this.texture, (int) ScreenLayout.fontTextureWidth, (int) ScreenLayout.fontTextureHeight,
                org.andengine.opengl.texture.f.b, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), ScreenLayout.fontSize * 5 / 4, 0xffdd00dd);
        smallFont.d();

        redFont = org.andengine.opengl.font.b_2.a(this.fontManager, this.texture, (int) ScreenLayout.fontTextureWidth, (int) ScreenLayout.fontTextureHeight,
                org.andengine.opengl.texture.f.b, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), ScreenLayout.fontSize * 4 / 5, 0xffff0000);
        redFont.d();

        // The scale is multiplied before the int cast, which truncates, so a scale of 1.333 gives
        // 1066 rather than 1066.4.
        textureAtlas = AssetLoader.createNearestAtlas(this.texture, (int) (ScreenLayout.shortSideScale * 800), (int) (ScreenLayout.longSideScale * 800));

        // The height is doubled and the trailing pair is 1, 2, so the image is two arrows tall.
        // Rounding happens before doubling: 10.6 rounds to 11 and gives 22, where rounding 21.2
        // would give 21.
        arrowDownTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/arrow_down.svg",
                Math.round(ScreenLayout.arrowDownWidth), Math.round(ScreenLayout.arrowDownHeight) * 2, 1, 2);

        // Both OK textures double the width instead and pass 2, 1. The two halves are later read
        // as a(0) and a(1) and given to each ButtonSprite.
        okDollarTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/ok_button_dollar.svg",
                Math.round(ScreenLayout.okButtonWidth) * 2, Math.round(ScreenLayout.okButtonHeight), 2, 1);

        okNoDollarTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/ok_button_no_dollar.svg",
                Math.round(ScreenLayout.okButtonWidth) * 2, Math.round(ScreenLayout.okButtonHeight), 2, 1);

        priceTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/price.svg",
                Math.round(ScreenLayout.priceWidth), Math.round(ScreenLayout.priceHeight));

        deal0Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/deal_0.svg",
                Math.round(ScreenLayout.dealWidth), Math.round(ScreenLayout.dealHeight));

        deal20Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/deal_20.svg",
                Math.round(ScreenLayout.dealWidth), Math.round(ScreenLayout.dealHeight));

        deal50Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/deal_50.svg",
                Math.round(ScreenLayout.dealWidth), Math.round(ScreenLayout.dealHeight));

        needTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/need.svg",
                Math.round(ScreenLayout.priceWidth), Math.round(ScreenLayout.priceHeight));

        playVideoTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/play_video.svg",
                Math.round(ScreenLayout.playVideoWidth), Math.round(ScreenLayout.playVideoHeight));

        coinsTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coins.svg",
                Math.round(ScreenLayout.coinsWidth), Math.round(ScreenLayout.coinsHeight));

        coin01Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coin_01.svg",
                Math.round(ScreenLayout.coin01Width), Math.round(ScreenLayout.coin01Height));

        coin02Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coin_02.svg",
                Math.round(ScreenLayout.coin02Width), Math.round(ScreenLayout.coin02Height));

        coin03Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coin_03.svg",
                Math.round(ScreenLayout.coin03Width), Math.round(ScreenLayout.coin03Height));

        coin04Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coin_04.svg",
                Math.round(ScreenLayout.coin04Width), Math.round(ScreenLayout.coin04Height));

        coin05Texture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/coin_05.svg",
                Math.round(ScreenLayout.coin05Width), Math.round(ScreenLayout.coin05Height));

        bigRectangleTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/big_rectangle.svg",
                Math.round(ScreenLayout.bigRectangleWidth), Math.round(ScreenLayout.bigRectangleHeight));
        littleRectangleTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/little_rectangle.svg",
                Math.round(ScreenLayout.littleRectangleWidth), Math.round(ScreenLayout.littleRectangleHeight));

        // Runs only after every texture above has been requested against textureAtlas. A texture
        // added after this call would not be part of the built atlas.
        AssetLoader.buildAtlas(textureAtlas);
        
    }

    /**
     * Replaces any earlier scene with a new one, so it must run before showShop, dispose and
     * getScene, which all use the scene field.
     */
    public void createScene(org.andengine.engine.a.a_2 engine, org.andengine.opengl.a.f vbo, SoundHelper sounds) {
        this.sounds = sounds;
        scene = new org.andengine.entity.d.b.a_2(engine);
        scene.S();
    }

    /**
     * Can be called again while the scene is showing: the arrow's listener calls it from inside a
     * tap, and each call rebuilds every entity on the scene.
     */
    public void showShop(final org.andengine.opengl.a.f vbo, int lev, int coins) {

        level = lev;
        this.coins = coins;

        // At level 0 the full grid is forced, so no arrow is built at that level and the backdrop
        // takes its level 0 branch below.
        if (level == 0) {
            flipped = true;
        }

        // Everything below is built fresh, so nothing from an earlier call is reused except the
        // button fields and the flipped flag.
        scene.C();
        // The touch areas go with the children, so a button detached below cannot be tapped.
        scene.T();

        scene.e(true);
        scene.d(false);

        org.andengine.entity.c.a_2 blackRect = new org.andengine.entity.c.a_2(0f, 0f, ScreenLayout.shortSidePixels, ScreenLayout.longSidePixels, vbo);
        // At level 0 the backdrop only gets the 0.952 grey triple. At any other level it first
        // gets i(0.88f) and is then black in the two-offer view or the same grey in the grid; for
        // example, level 3 with flipped false gives i(0.88f) followed by 0, 0, 0.
        if (level == 0) {
            blackRect.a(0.952f, 0.952f, 0.952f);
        } else {
            blackRect.i(0.88f);
            if (!flipped) {
                blackRect.a(0.0f, 0.0f, 0.0f);
            } else {
                blackRect.a(0.952f, 0.952f, 0.952f);
            }
        }

        scene.b(blackRect);

        //// TOP BAR
        org.andengine.entity.c.a_2 topBar = new org.andengine.entity.c.a_2(ScreenLayout.dialogX, flipped ? ScreenLayout.dialogYFlipped : ScreenLayout.dialogYDefault,
                ScreenLayout.dialogWidth, flipped ? ScreenLayout.dialogHeightFlipped : ScreenLayout.dialogHeight, vbo);
        // topBar, made just above, uses dialogYFlipped and dialogHeightFlipped in the grid and
        // dialogYDefault and dialogHeight otherwise, so it changes with flipped while the icons
        // and texts given to it keep the same ScreenLayout coordinates.
        topBar.c(org.andengine.util.c.a_2.a);

        org.andengine.entity.f.h price = new org.andengine.entity.f.h(ScreenLayout.priceIconX, ScreenLayout.priceIconY, priceTexture, vbo);
        topBar.b(price);

        org.andengine.entity.f.h needPrice = new org.andengine.entity.f.h(ScreenLayout.needIconX, ScreenLayout.priceIconY, needTexture, vbo);
        topBar.b(needPrice);

        org.andengine.entity.text.b_2 more = new org.andengine.entity.text.b_2(ScreenLayout.messageX, ScreenLayout.messageY, smallFont, "YOU NEED MORE COINS!", 24, vbo);
        topBar.b(more);

        // The count and the level are shown as plain decimal strings built by concatenation, so
        // 1250 shows as "1250" and a negative value keeps its minus sign.
        org.andengine.entity.text.b_2 amount = new org.andengine.entity.text.b_2(ScreenLayout.coinsTextX, ScreenLayout.coinsTextY, whiteFont, "" + coins, 24, vbo);
        topBar.b(amount);

        org.andengine.entity.text.b_2 levelAmount = new org.andengine.entity.text.b_2(ScreenLayout.levelTextX, ScreenLayout.levelTextY, whiteFont, "" + level, 24, vbo);
        topBar.b(levelAmount);

        scene.b(topBar);

        // The arrow exists only in the two-offer view, which at this point means the level is not
        // 0.
        if (!flipped) {
            final org.andengine.entity.f.d arrowButton = new org.andengine.entity.f.d(ScreenLayout.arrowDownX, ScreenLayout.arrowDownY, arrowDownTexture, vbo);
            scene.a(arrowButton);

            arrowButton.a(new org.andengine.entity.f.e() {
                @Override
                public void a(org.andengine.entity.f.d source, float f, float f1) {
                    // This branch only runs while flipped is false, so the toggle always switches
                    // the screen to the grid, and the rebuild that follows skips the arrow.
                    flipped = !flipped;
                    scene.T();
                    arrowButton.B();
                    scene.c(arrowButton);
                    // Uses ShopLayer.this.coins because the coins parameter of the enclosing
                    // showShop hides the field; level needs no prefix because the parameter is
                    // named lev.
                    showShop(vbo, level, ShopLayer.this.coins);
                }
            });

            scene.b(arrowButton);
        }

        // The builders use different button fields, so switching views leaves the other view's
        // fields untouched.
        if (flipped) {
            addAllOffers(vbo);
        } else {
            addCoinOffers(vbo);
        }

    }

    /**
     * Two tiles side by side at coinRowY: the left one sells 450 coins for 0.99 and reports code
     * 1, the right one gives 50 for free and reports code 2. Each tile has a button that calls the
     * listener and a picture that only pulses that button.
     */
    private void addCoinOffers(final org.andengine.opengl.a.f vbo) {

        //// LEFT ROW
        org.andengine.entity.f.h leftBord = new org.andengine.entity.f.h(ScreenLayout.leftColumnX, ScreenLayout.coinRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h leftLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        // Only the previous button held by this field is passed to B(); the first build finds it
        // null and skips the call.
        if (beginnerCoinButton != null) {
            beginnerCoinButton.B();
        }

        // The two halves of the OK texture are passed as the button's two states; the free tile
        // uses the texture without the dollar sign.
        beginnerCoinButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(beginnerCoinButton);

        beginnerCoinButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                // addAllOffers reports the same codes 1 and 2 for its matching tiles, so the
                // listener cannot tell which view was tapped.
                callback.onAction(1);
            }
        });

        leftBord.b(leftLittleBord);

        leftBord.b(beginnerCoinButton);

        org.andengine.entity.text.b_2 leftAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "450", 24, vbo);
        leftBord.b(leftAmount);

        org.andengine.entity.text.b_2 leftPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "0.99", 24, vbo);
        beginnerCoinButton.b(leftPriceText);

        org.andengine.entity.text.b_2 leftText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "BEGINNER", 24, vbo);
        // The label is moved left by half of its j() value from labelX; for example, labelX 200
        // with j() 120 puts it at 80. Every tile label in both builders is placed this way.
        leftText.a_(ScreenLayout.labelX - leftText.j() / 2, ScreenLayout.labelY);
        leftBord.b(leftText);

        org.andengine.entity.f.d beginnerCoin = new org.andengine.entity.f.d(ScreenLayout.beginnerTapX, ScreenLayout.beginnerTapY, coin01Texture, vbo);
        leftBord.b(beginnerCoin);
        scene.a(beginnerCoin);
        beginnerCoin.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                // The picture never calls the listener: a tap on it only draws the eye to the
                // button that does.
                pulseButton(beginnerCoinButton);
            }
        });

        scene.b(leftBord);

        //// RIGHT ROW
        org.andengine.entity.f.h rightBord = new org.andengine.entity.f.h(ScreenLayout.rightColumnX, ScreenLayout.coinRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h rightLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (freeCoinButton != null) {
            freeCoinButton.B();
        }

        freeCoinButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okNoDollarTexture.a(0), okNoDollarTexture.a(1), vbo);
        scene.a(freeCoinButton);

        freeCoinButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(2);
            }
        });

        rightBord.b(rightLittleBord);

        rightBord.b(freeCoinButton);

        org.andengine.entity.text.b_2 rightAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "50", 24, vbo);
        rightBord.b(rightAmount);

        org.andengine.entity.text.b_2 rightPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "FREE ", 24, vbo);
        freeCoinButton.b(rightPriceText);

        org.andengine.entity.text.b_2 rightText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "FREE", 24, vbo);
        rightText.a_(ScreenLayout.labelX - rightText.j() / 2, ScreenLayout.labelY);

        // The free tile shows the play-video image in the spot where the paid tiles show a coin
        // picture.
        org.andengine.entity.f.d freeCoin = new org.andengine.entity.f.d(ScreenLayout.freeTapX, ScreenLayout.freeTapY, playVideoTexture, vbo);
        rightBord.b(freeCoin);
        scene.a(freeCoin);
        freeCoin.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(freeCoinButton);
            }
        });

        rightBord.b(rightText);

        scene.b(rightBord);

    }

    // Scales the button up and down twice in a row, then plays the click sound
    private void pulseButton(final ButtonSprite button) {

        // The steps are declared in reverse order because each final local must exist before the
        // listener of the step ahead of it can capture it: settle first, then needMore, then
        // arrived, then the step handed to the button at the end.
        final org.andengine.entity.a.o settle = new org.andengine.entity.a.o(0.1f, 1.1f, 1f);

        // Every step passes 0.1f and moves between 1 and 1.1, and its a callback hands the same
        // button the next step. The result is a chain of four: up, down, up and down to 1.
        final org.andengine.entity.a.o needMore = new org.andengine.entity.a.o(0.1f, 1f, 1.1f, new org.andengine.entity.a.i() {
            @Override
            public void a(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                button.a(settle);
            }

            @Override
            public void b(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                
            }
        });

        final org.andengine.entity.a.o arrived = new org.andengine.entity.a.o(0.1f, 1.1f, 1f, new org.andengine.entity.a.i() {
            @Override
            public void a(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                button.a(needMore);
            }

            @Override
            public void b(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                
            }
        });

        // Only this first step is given to the button directly; the other three are given from the
        // callbacks as the chain runs.
        button.a(new org.andengine.entity.a.o(0.1f, 1f, 1.1f, new org.andengine.entity.a.i() {
            @Override
            public void a(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                button.a(arrived);
            }

            @Override
            public void b(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 entity) {
                
            }
        }));

        // This runs as soon as the first step has been handed over, without waiting for the chain
        // to end.
        sounds.playDoubleClick(true);

    }

    /**
     * Builds the six-tile grid as three rows (topRowY, middleRowY, bottomRowY) by two columns. The
     * tiles are: 450 for 0.99, 50 free, 1000 for 1.99, 2500 for 4.99, 6000 for 9.99 and 15000 for
     * 19.99. They report codes 1 to 6 in that order and show the pictures coin01, play video and
     * coin02 to coin05.
     */
    private void addAllOffers(final org.andengine.opengl.a.f vbo) {

        //// TOP LEFT
        org.andengine.entity.f.h topLeftBord = new org.andengine.entity.f.h(ScreenLayout.leftColumnX, ScreenLayout.topRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h topLeftLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        // As in addCoinOffers, only the instance already held by this same field is passed to B()
        // before it is replaced.
        if (beginnerOfferButton != null) {
            beginnerOfferButton.B();
        }

        beginnerOfferButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(beginnerOfferButton);

        beginnerOfferButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(1);
            }
        });

        topLeftBord.b(topLeftLittleBord);

        topLeftBord.b(beginnerOfferButton);

        org.andengine.entity.text.b_2 leftAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "450", 24, vbo);
        topLeftBord.b(leftAmount);

        org.andengine.entity.text.b_2 leftPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "0.99", 24, vbo);
        beginnerOfferButton.b(leftPriceText);

        org.andengine.entity.text.b_2 topLeftText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "BEGINNER", 24, vbo);
        topLeftText.a_(ScreenLayout.labelX - topLeftText.j() / 2, ScreenLayout.labelY);
        topLeftBord.b(topLeftText);

        org.andengine.entity.f.d beginnerCoin = new org.andengine.entity.f.d(ScreenLayout.beginnerTapX, ScreenLayout.beginnerTapY, coin01Texture, vbo);
        topLeftBord.b(beginnerCoin);
        scene.a(beginnerCoin);
        beginnerCoin.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(beginnerOfferButton);
            }
        });

        scene.b(topLeftBord);

        //// TOP RIGHT
        org.andengine.entity.f.h topRightBord = new org.andengine.entity.f.h(ScreenLayout.rightColumnX, ScreenLayout.topRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h topRightLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (freeOfferButton != null) {
            freeOfferButton.B();
        }

        freeOfferButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okNoDollarTexture.a(0), okNoDollarTexture.a(1), vbo);
        scene.a(freeOfferButton);

        freeOfferButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(2);
            }
        });

        topRightBord.b(topRightLittleBord);

        topRightBord.b(freeOfferButton);

        org.andengine.entity.text.b_2 rightAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "50", 24, vbo);
        topRightBord.b(rightAmount);

        org.andengine.entity.text.b_2 rightPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "FREE ", 24, vbo);
        freeOfferButton.b(rightPriceText);

        org.andengine.entity.text.b_2 topRightText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "FREE", 24, vbo);
        topRightText.a_(ScreenLayout.labelX - topRightText.j() / 2, ScreenLayout.labelY);
        topRightBord.b(topRightText);

        org.andengine.entity.f.d freeCoin = new org.andengine.entity.f.d(ScreenLayout.freeTapX, ScreenLayout.freeTapY, playVideoTexture, vbo);
        topRightBord.b(freeCoin);
        scene.a(freeCoin);
        freeCoin.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(freeOfferButton);
            }
        });

        scene.b(topRightBord);

        //// MIDDLE LEFT
        org.andengine.entity.f.h midLeftBord = new org.andengine.entity.f.h(ScreenLayout.leftColumnX, ScreenLayout.middleRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h midLeftLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (professionalButton != null) {
            professionalButton.B();
        }

        professionalButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(professionalButton);

        professionalButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                // Code 3 comes only from this grid, as do codes 4 to 6 below.
                callback.onAction(3);
            }
        });

        midLeftBord.b(midLeftLittleBord);

        midLeftBord.b(professionalButton);

        org.andengine.entity.text.b_2 midLeftAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "1000", 24, vbo);
        midLeftBord.b(midLeftAmount);

        org.andengine.entity.text.b_2 midLeftPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "1.99", 24, vbo);
        professionalButton.b(midLeftPriceText);

        org.andengine.entity.text.b_2 midLeftText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "PROFESSIONAL", 24, vbo);
        midLeftText.a_(ScreenLayout.labelX - midLeftText.j() / 2, ScreenLayout.labelY);
        midLeftBord.b(midLeftText);

        org.andengine.entity.f.d professional = new org.andengine.entity.f.d(ScreenLayout.professionalTapX, ScreenLayout.professionalTapY, coin02Texture, vbo);
        midLeftBord.b(professional);
        scene.a(professional);
        professional.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(professionalButton);
            }
        });

        scene.b(midLeftBord);

        //// MIDDLE RIGHT
        org.andengine.entity.f.h midRightBord = new org.andengine.entity.f.h(ScreenLayout.rightColumnX, ScreenLayout.middleRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h midRightLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (popularButton != null) {
            popularButton.B();
        }

        popularButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(popularButton);

        // The MOST POPULAR tile reports code 4.
        popularButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(4);
            }
        });

        midRightBord.b(midRightLittleBord);

        midRightBord.b(popularButton);

        org.andengine.entity.text.b_2 midRightAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "2500", 24, vbo);
        midRightBord.b(midRightAmount);

        org.andengine.entity.text.b_2 midRightPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "4.99", 24, vbo);
        popularButton.b(midRightPriceText);

        org.andengine.entity.text.b_2 midRightText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "MOST POPULAR", 24, vbo);
        midRightText.a_(ScreenLayout.labelX - midRightText.j() / 2, ScreenLayout.labelY);
        midRightBord.b(midRightText);

        org.andengine.entity.f.d popular = new org.andengine.entity.f.d(ScreenLayout.popularTapX, ScreenLayout.popularTapY, coin03Texture, vbo);
        midRightBord.b(popular);

        // Badge images sit on the bottom three tiles: deal_0 here and deal_20 below share
        // dealBadgeX and dealBadgeY, and deal_50 uses its own bestDealBadge position.
        org.andengine.entity.f.h deal = new org.andengine.entity.f.h(ScreenLayout.dealBadgeX, ScreenLayout.dealBadgeY, deal0Texture, vbo);
        midRightBord.b(deal);

        scene.a(popular);
        popular.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(popularButton);
            }
        });

        scene.b(midRightBord);

        //// BOTTOM LEFT
        org.andengine.entity.f.h botLeftBord = new org.andengine.entity.f.h(ScreenLayout.leftColumnX, ScreenLayout.bottomRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h botLeftLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (greatOfferButton != null) {
            greatOfferButton.B();
        }

        greatOfferButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(greatOfferButton);

        // The GREAT OFFER tile reports code 5.
        greatOfferButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(5);
            }
        });

        botLeftBord.b(botLeftLittleBord);

        botLeftBord.b(greatOfferButton);

        org.andengine.entity.text.b_2 botLeftAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "6000", 24, vbo);
        botLeftBord.b(botLeftAmount);

        org.andengine.entity.text.b_2 botLeftPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "9.99", 24, vbo);
        greatOfferButton.b(botLeftPriceText);

        org.andengine.entity.text.b_2 botLeftText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "GREAT OFFER", 24, vbo);
        botLeftText.a_(ScreenLayout.labelX - botLeftText.j() / 2, ScreenLayout.labelY);
        botLeftBord.b(botLeftText);

        org.andengine.entity.f.d greatOffer = new org.andengine.entity.f.d(ScreenLayout.greatTapX, ScreenLayout.greatTapY, coin04Texture, vbo);
        botLeftBord.b(greatOffer);

        org.andengine.entity.f.h deal20 = new org.andengine.entity.f.h(ScreenLayout.dealBadgeX, ScreenLayout.dealBadgeY, deal20Texture, vbo);
        botLeftBord.b(deal20);

        scene.a(greatOffer);
        greatOffer.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(greatOfferButton);
            }
        });

        scene.b(botLeftBord);

        //// BOTTOM RIGHT
        org.andengine.entity.f.h botRightBord = new org.andengine.entity.f.h(ScreenLayout.rightColumnX, ScreenLayout.bottomRowY, bigRectangleTexture, vbo);

        org.andengine.entity.f.h botRightLittleBord = new org.andengine.entity.f.h(0f, ScreenLayout.littleRectY, littleRectangleTexture, vbo);

        if (bestOfferButton != null) {
            bestOfferButton.B();
        }

        bestOfferButton = new ButtonSprite(ScreenLayout.buttonWidth, ScreenLayout.buttonHeight,
                okDollarTexture.a(0), okDollarTexture.a(1), vbo);
        scene.a(bestOfferButton);

        // The BEST OFFER tile reports code 6, the highest code this class sends.
        bestOfferButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                callback.onAction(6);
            }
        });

        botRightBord.b(botRightLittleBord);

        botRightBord.b(bestOfferButton);

        org.andengine.entity.text.b_2 botRightAmount = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, whiteFont, "15000", 24, vbo);
        botRightBord.b(botRightAmount);

        org.andengine.entity.text.b_2 botRightPriceText = new org.andengine.entity.text.b_2(ScreenLayout.priceTextX, ScreenLayout.priceTextY, whiteFont, "19.99", 24, vbo);
        bestOfferButton.b(botRightPriceText);

        org.andengine.entity.text.b_2 botRightText = new org.andengine.entity.text.b_2(ScreenLayout.labelX, ScreenLayout.labelY, whiteFont, "BEST OFFER", 24, vbo);
        botRightText.a_(ScreenLayout.labelX - botRightText.j() / 2, ScreenLayout.labelY);
        botRightBord.b(botRightText);

        org.andengine.entity.f.d bestOffer = new org.andengine.entity.f.d(ScreenLayout.bestTapX, ScreenLayout.bestTapY, coin05Texture, vbo);
        botRightBord.b(bestOffer);

        org.andengine.entity.f.h deal50 = new org.andengine.entity.f.h(ScreenLayout.bestDealBadgeX, ScreenLayout.bestDealBadgeY, deal50Texture, vbo);
        botRightBord.b(deal50);

        scene.a(bestOffer);
        bestOffer.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d source, float f, float f1) {
                pulseButton(bestOfferButton);
            }
        });

        scene.b(botRightBord);

    }

    /**
     * Uses the scene from createScene and throws NullPointerException if createScene has not run;
     * the fonts and atlas made in loadResources are not referenced here.
     */
    public void dispose() {
        scene.U();
    }

    /**
     * Returns null until createScene has run. The field type a_2 must be assignable to d.e for
     * this to compile, so callers receive the same scene object under that declared type.
     */
    public org.andengine.entity.d.e getScene() {
        return scene;
    }

    /**
     * Makes the next showShop at a non-zero level start in the two-offer view; a showShop at level
     * 0 sets the flag back to true.
     */
    public void clearFlipped() {
        flipped = false;
    }

}
