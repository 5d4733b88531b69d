/*
 * Loads SVG assets into one atlas, then builds a scene with a full-screen backdrop, fixed icons,
 * title and amount labels, a lose button and an optional save button that report taps to an
 * ActionListener. The calls must come in order: loadTextures fills the texture fields,
 * createButtons needs the save and lose textures to create the scene and both buttons, and
 * buildDialog needs that scene and those buttons. The buttons are created once and reused by every
 * buildDialog call; dispose and getScene act on the scene from createButtons.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

public class PunishmentDialog {
    /**
     * Must run before createButtons and buildDialog. The atlas is 650 by 450 times the short- and
     * long-side scales, truncated to whole pixels, e.g. a scale of 1.5 gives 975 by 675.
     */
    public void loadTextures(Context context, org.andengine.opengl.texture.e bitmapTexture) {
        this.bitmapTexture = bitmapTexture;
        // Keeps the application context, which lives as long as the app process, and passes it to
        // every asset load below.
        this.context = context.getApplicationContext();
        atlas = AssetLoader.createNearestAtlas(bitmapTexture,
                (int) (650 * ScreenLayout.shortSideScale),
                (int) (450 * ScreenLayout.longSideScale));
        rectangleTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/little_rectangle_2.svg",
                Math.round(ScreenLayout.punishmentRectangleWidth), Math.round(ScreenLayout.punishmentRectangleHeight));
        // The save and lose textures take the extra 2, 1 arguments and are read later as two
        // regions, a(0) and a(1), the current and pressed frames of each ButtonSprite.
        saveTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/punishment_btn_save.svg",
                (int)ScreenLayout.punishmentButtonWidth, (int)ScreenLayout.punishmentButtonHeight, 2, 1);
        loseTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/punishment_btn_lose.svg",
                Math.round(ScreenLayout.punishmentButtonWidth), Math.round(ScreenLayout.punishmentButtonHeight), 2, 1);
        // The star is loaded at half the layout size, e.g. a starWidth of 48 gives 24 pixels.
        starTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/star.svg",
                Math.round(ScreenLayout.starWidth / 2), Math.round(ScreenLayout.starHeight / 2));
        shopArrowTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/shop_arrow.svg",
                Math.round(ScreenLayout.shopArrowWidth), Math.round(ScreenLayout.shopArrowHeight));
        sorrowTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/bird_icon_sorrow.svg",
                Math.round(ScreenLayout.sorrowIconWidth), Math.round(ScreenLayout.sorrowIconHeight));
        punishmentTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/punishment_graphic.svg",
                Math.round(ScreenLayout.punishmentGraphicWidth), Math.round(ScreenLayout.punishmentGraphicHeight));
        drinkTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/icon_drink.svg",
                Math.round(ScreenLayout.drinkIconWidth), Math.round(ScreenLayout.drinkIconHeight));
        eatTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/icon_eat.svg",
                Math.round(ScreenLayout.eatIconWidth), Math.round(ScreenLayout.eatIconHeight));
        sleepTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/icon_sleep.svg",
                Math.round(ScreenLayout.sleepIconWidth), Math.round(ScreenLayout.sleepIconHeight));
        educationTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/icon_education.svg",
                Math.round(ScreenLayout.educationIconWidth), Math.round(ScreenLayout.educationIconHeight));
        coinsTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, this.context, "bird/gfx/coins.svg",
                Math.round(ScreenLayout.coinsIconWidth), Math.round(ScreenLayout.coinsIconHeight));
        // Comes last, once every region above has been added to the atlas.
        AssetLoader.buildAtlas(atlas);
    }

    /**
     * Each call replaces the scene field with a fresh scene and creates both buttons from the
     * two-frame textures; nothing is added to the scene here, which is left to buildDialog.
     */
    public void createButtons(final org.andengine.engine.a.a_2 engine, f vbo) {
        scene = new org.andengine.entity.d.b.a_2(engine);

        saveButton = new ButtonSprite(ScreenLayout.punishmentSaveButtonX, ScreenLayout.punishmentSaveButtonY, saveTexture.a(0),
                saveTexture.a(1), vbo);
        loseButton = new ButtonSprite(ScreenLayout.punishmentLoseButtonX, ScreenLayout.punishmentLoseButtonY,
                loseTexture.a(0), loseTexture.a(1), vbo);
    }

    /**
     * Fills the scene from createButtons. amount is shown twice, as "-" + amount and as the plain
     * number, e.g. 40 gives -40 and 40. The save button is attached and passed to scene.a only
     * when hasKeyword is true, the lose button every time. Save taps call listener.onAction(0),
     * lose taps the no-argument onAction.
     */
    public void buildDialog(f vbo, BirdDatabaseHelper energyState,
        org.andengine.opengl.font.a_2 titleFont, org.andengine.opengl.font.a_2 numberFont, org.andengine.opengl.font.a_2 textFont,
        org.andengine.opengl.texture.b.b_2[] regions1, org.andengine.opengl.texture.b.b_2[] regions2,
        org.andengine.opengl.texture.b.b_2[] regions3, org.andengine.opengl.texture.b.b_2[] regions4,
        final ActionListener listener,
        int amount,
        boolean hasKeyword) {
        // These calls on the scene and the reused buttons come before anything is attached, since
        // the same buttons are attached again further down on every call.
        scene.C();
        scene.b((org.andengine.entity.d.d) saveButton);
        saveButton.B();
        scene.b((org.andengine.entity.d.d) loseButton);
        loseButton.B();

        scene.e(true);
        scene.d(false);

        // Starts at the origin and spans shortSidePixels by longSidePixels; it is the first new
        // entity attached in this call.
        org.andengine.entity.c.a_2 darkBackground = new org.andengine.entity.c.a_2(0, 0,
                ScreenLayout.shortSidePixels,
                ScreenLayout.longSidePixels,
                vbo);
        darkBackground.i(0.88f);
        darkBackground.a(0f, 0f, 0f);
        scene.b((org.andengine.entity.b_2) darkBackground);

        // Width and height are rounded to whole pixels from ScreenLayout's float sizes.
        org.andengine.entity.c.a_2 dialog = new org.andengine.entity.c.a_2(ScreenLayout.punishmentDialogX,
                ScreenLayout.punishmentDialogY,
                Math.round(ScreenLayout.dialogWidth),
                Math.round(ScreenLayout.dialogHeight),
                vbo);
        dialog.c(org.andengine.util.c.a_2.a);
        scene.b((org.andengine.entity.b_2) dialog);

        // Both rectangles share one texture region and differ only in X.
        h rectangle1 = new h(
                ScreenLayout.punishmentRectangleLeftX, ScreenLayout.punishmentRectangleY,
                rectangleTexture,
                vbo);

        h rectangle2 = new h(
                ScreenLayout.punishmentRectangleRightX, ScreenLayout.punishmentRectangleY,
                rectangleTexture,
                vbo);

        scene.b((org.andengine.entity.b_2) rectangle1);
        scene.b((org.andengine.entity.b_2) rectangle2);

        h starSprite1 = new h(ScreenLayout.punishmentStarLeftX, ScreenLayout.punishmentStarLeftY, starTexture, vbo);
        h starSprite2 = new h(ScreenLayout.punishmentStarRightX, ScreenLayout.punishmentStarRightY, starTexture, vbo);

        h punishmentSprite = new h(ScreenLayout.punishmentGraphicX, ScreenLayout.punishmentGraphicY,
                punishmentTexture, vbo);

        h eatSprite = new h(ScreenLayout.punishmentEatIconX, ScreenLayout.punishmentEatIconY,
                eatTexture, vbo);
        h drinkSprite = new h(ScreenLayout.punishmentDrinkIconX, ScreenLayout.punishmentDrinkIconY,
                drinkTexture, vbo);
        h sleepSprite = new h(ScreenLayout.punishmentSleepIconX, ScreenLayout.punishmentSleepIconY,
                sleepTexture, vbo);
        h educationSprite = new h(ScreenLayout.punishmentEducationIconX, ScreenLayout.punishmentEducationIconY,
                educationTexture, vbo);

        h sorrowSprite = new h(ScreenLayout.punishmentSorrowIconX,
                ScreenLayout.punishmentSorrowIconY, sorrowTexture, vbo);
        scene.b((org.andengine.entity.b_2) starSprite1);
        scene.b((org.andengine.entity.b_2) starSprite2);
        scene.b((org.andengine.entity.b_2) punishmentSprite);
        scene.b((org.andengine.entity.b_2) eatSprite);
        scene.b((org.andengine.entity.b_2) drinkSprite);
        scene.b((org.andengine.entity.b_2) sleepSprite);
        scene.b((org.andengine.entity.b_2) educationSprite);
        scene.b((org.andengine.entity.b_2) sorrowSprite);

        // Without hasKeyword the save button is neither attached nor passed to scene.a, so the
        // scene gets only the lose button.
        if (hasKeyword) {
            scene.b((org.andengine.entity.b_2) saveButton);
            scene.a((org.andengine.entity.d.d) saveButton);
        }
        scene.b((org.andengine.entity.b_2) loseButton);
        scene.a((org.andengine.entity.d.d) loseButton);

        // 275 fills the slot where DifficultyMenu passes ScreenLayout.maxTextLength; the
        // 30-character message fits well within it, while the labels below pass 55.
        org.andengine.entity.text.b_2 sorryLabel = new org.andengine.entity.text.b_2(
                ScreenLayout.punishmentMessageX,
                ScreenLayout.punishmentMessageY,
                textFont,
                "Some of your actions are empty",
                275,
                vbo);
        // Placed after construction because it uses the label's own j(): the layout X minus half
        // of j(), e.g. X 300 and j() 200 give 200; the title and both progress labels are placed
        // the same way.
        sorryLabel.a_(ScreenLayout.punishmentMessageX-sorryLabel.j() / 2f,
                ScreenLayout.punishmentMessageY);

        scene.b((org.andengine.entity.b_2) sorryLabel);

        org.andengine.entity.text.b_2 titleText =
                new org.andengine.entity.text.b_2(ScreenLayout.punishmentTitleX, ScreenLayout.punishmentTitleY,
                        titleFont,
                        "PUNISHMENT",
                        55,
                        vbo);
        scene.b((org.andengine.entity.b_2) titleText);
        titleText.a_(ScreenLayout.punishmentTitleX-titleText.j() / 2f, ScreenLayout.punishmentTitleY);

        org.andengine.entity.text.b_2 minusText =
                new org.andengine.entity.text.b_2(ScreenLayout.punishmentMinusX, ScreenLayout.punishmentMinusY,
                        titleFont,
                        "-" + amount,
                        55,
                        vbo);
        minusText.h(0.7f);
        scene.b((org.andengine.entity.b_2) minusText);

        org.andengine.entity.text.b_2 plusText =
                new org.andengine.entity.text.b_2(ScreenLayout.punishmentAmountX, ScreenLayout.punishmentAmountY,
                        numberFont,
                        amount + "",
                        55,
                        vbo);
        plusText.h(0.7f);
        scene.b((org.andengine.entity.b_2) plusText);

        // youRecieveText carries LOSE PROGRESS in titleFont at the lose-label position;
        // youLoseText below carries SAVE PROGRESS in numberFont.
        org.andengine.entity.text.b_2 youRecieveText =
                new org.andengine.entity.text.b_2(ScreenLayout.punishmentLoseLabelX, ScreenLayout.punishmentLoseLabelY,
                        titleFont,
                        "LOSE PROGRESS",
                        55,
                        vbo);
        youRecieveText.a_(ScreenLayout.punishmentLoseLabelX - youRecieveText.j()/2f, ScreenLayout.punishmentLoseLabelY);
        youRecieveText.h(0.8f);
        scene.b((org.andengine.entity.b_2) youRecieveText);

        org.andengine.entity.text.b_2 youLoseText =
                new org.andengine.entity.text.b_2(ScreenLayout.punishmentSaveLabelX, ScreenLayout.punishmentSaveLabelY,
                        numberFont,
                        "SAVE PROGRESS",
                        55,
                        vbo);
        youLoseText.h(0.8f);
        youLoseText.a_(ScreenLayout.punishmentSaveLabelX - youLoseText.j()/2f, ScreenLayout.punishmentSaveLabelY);
        scene.b((org.andengine.entity.b_2) youLoseText);

        // The handlers capture this call's listener argument, not a field, and are set again on
        // the same buttons each time buildDialog runs.
        saveButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                listener.onAction(0);
            }
        });
        loseButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                listener.onAction();
            }
        });

    }

    /**
     * Acts on the scene from the latest createButtons; it throws NullPointerException if
     * createButtons never ran.
     */
    public void dispose() {
        scene.U();
    }

    /**
     * Null until createButtons has run.
     */
    public org.andengine.entity.d.e getScene() {
        return scene;
    }

    private org.andengine.opengl.texture.e bitmapTexture;
    private org.andengine.opengl.texture.atlas.a.c atlas;
    private org.andengine.opengl.texture.b.b_2 rectangleTexture;
    private org.andengine.opengl.texture.b.c saveTexture;
    private org.andengine.opengl.texture.b.c loseTexture;
    private org.andengine.opengl.texture.b.b_2 starTexture;
    private org.andengine.opengl.texture.b.b_2 shopArrowTexture;
    private org.andengine.opengl.texture.b.b_2 coinsTexture;
    /**
     * Created by createButtons and reused across buildDialog calls.
     */
    private ButtonSprite saveButton;
    private ButtonSprite loseButton;
    private org.andengine.entity.d.b.a_2 scene;
    private Context context;
    private org.andengine.opengl.texture.b.b_2 punishmentTexture;
    private org.andengine.opengl.texture.b.b_2 drinkTexture;
    private org.andengine.opengl.texture.b.b_2 eatTexture;
    private org.andengine.opengl.texture.b.b_2 sleepTexture;
    private org.andengine.opengl.texture.b.b_2 educationTexture;
    private org.andengine.opengl.texture.b.b_2 sorrowTexture;
}
