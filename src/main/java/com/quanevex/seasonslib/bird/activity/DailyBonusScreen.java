/*
 * Shows a daily-bonus dialog. loadResources draws SVG assets into one atlas, and createSprites
 * makes the scene and two ButtonSprites from two-frame text regions. buildLayout then fills the
 * scene with a backdrop, panels, coin images, the amount and twice the amount, and a bonus icon.
 * Calls must come in that order: createSprites reads the loaded regions, and buildLayout, dispose
 * and getScene use the scene and buttons it creates. The video button calls the listener's
 * onAction(0), and the skip button calls onAction() with no argument.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

public class DailyBonusScreen {
    private org.andengine.opengl.texture.e texture;
    private org.andengine.opengl.texture.atlas.a.c atlasSource;
    /**
     * Two-frame regions: createSprites reads indices 0 and 1 from each as a button's two images,
     * so each must hold at least two entries.
     */
    private   org.andengine.opengl.texture.b.c videoTextRegion, noVideoTextRegion;
    private  org.andengine.opengl.texture.b.b_2 coinsRegion, shopArrowRegion, starRegion, coin01Region, coin02Region, bonusIconRegion;
    private org.andengine.opengl.texture.b.b_2 rectangleRegion;
    private org.andengine.entity.d.b.a_2 scene;
    private ButtonSprite videoButton,skipButton;
    /**
     * Holds the application context rather than the caller's, so this field keeps no shorter-lived
     * component such as an Activity reachable.
     */
    private Context context;

    /**
     * Must run before createSprites. Every region comes from the one atlas created here, and
     * AssetLoader.buildAtlas is called last, after all nine regions are requested.
     */
    public void loadResources(Context context,org.andengine.opengl.texture.e texture){
        this.texture=texture;
        this.context=context.getApplicationContext();

        // The atlas scales with the screen: with shortSideScale 1.5 and longSideScale 2.0 it is
        // (int)975.0 = 975 by (int)900.0 = 900, and the cast drops any fraction.
        atlasSource= AssetLoader.createNearestAtlas(this.texture,
                (int) (ScreenLayout.shortSideScale * 650.0f), (int) (ScreenLayout.longSideScale * 450.0f));

        rectangleRegion = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context, "bird/gfx/little_rectangle_2.svg", Math.round(ScreenLayout.littleRectangleWidth),Math.round(ScreenLayout.littleRectangleHeight));
        // This region's size uses a plain int cast, which drops the fraction (120.7 becomes 120),
        // while the next one applies Math.round to the same values (121).
        videoTextRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/get_video_text.svg", (int)ScreenLayout.videoTextWidth,(int)ScreenLayout.videoTextHeight,2,1);
        noVideoTextRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/get_novideo_text.svg", Math.round(ScreenLayout.videoTextWidth),Math.round(ScreenLayout.videoTextHeight),2,1);
        starRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/star.svg", Math.round(ScreenLayout.starWidth),Math.round(ScreenLayout.starHeight));
        shopArrowRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/shop_arrow.svg", Math.round(ScreenLayout.shopArrowWidth),Math.round(ScreenLayout.shopArrowHeight));
        bonusIconRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/bonus_icon_big.svg", Math.round(ScreenLayout.bonusIconBigWidth),Math.round(ScreenLayout.bonusIconBigHeight));
        coinsRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coins.svg", Math.round(ScreenLayout.coinsWidth),Math.round(ScreenLayout.coinsHeight));
        coin01Region=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coin_01.svg", Math.round(ScreenLayout.coin01Width),Math.round(ScreenLayout.coin01Height));
        coin02Region=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coin_02.svg", Math.round(ScreenLayout.coin02Width),Math.round(ScreenLayout.coin02Height));

        AssetLoader.buildAtlas(atlasSource);
    }

    /**
     * Replaces any earlier scene and buttons with new objects. Each button takes frames 0 and 1 of
     * its text region.
     */
    public void createSprites(org.andengine.engine.a.a_2 engine, org.andengine.opengl.a.f bufferObjectManager){
        this.scene=new org.andengine.entity.d.b.a_2(engine);
        this.videoButton=new ButtonSprite(ScreenLayout.videoButtonX,ScreenLayout.videoButtonY,videoTextRegion.a(0),videoTextRegion.a(1),bufferObjectManager);
        this.skipButton=new ButtonSprite(ScreenLayout.noVideoButtonX,ScreenLayout.noVideoButtonY,noVideoTextRegion.a(0),noVideoTextRegion.a(1),bufferObjectManager);

    }

    /**
     * Shows amount as given and doubled: with 50 the texts read "50" and "100", and an amount
     * above 1073741823 makes the doubled int wrap to a negative number. When needVideoButton is
     * false, the video button is not passed to the scene, but it still gets its listener below.
     */
    public void buildLayout(org.andengine.opengl.a.f bufferObjectManager, final BirdDatabaseHelper bdh, org.andengine.opengl.font.a_2 font, org.andengine.opengl.font.a_2 fontLarge, org.andengine.opengl.texture.b.b_2[] hats, org.andengine.opengl.texture.b.b_2[] shirts, org.andengine.opengl.texture.b.b_2[] suits, org.andengine.opengl.texture.b.b_2[] cups, final ActionListener is,int amount,boolean needVideoButton){

    // These calls use the scene and both existing buttons before any new entity is made, so
    // createSprites must have set those fields.
    scene.C();
      scene.b((org.andengine.entity.d.d) this.videoButton);
        this.videoButton.B();
        scene.b((org.andengine.entity.d.d)this.skipButton);
        this.skipButton.B();
        scene.e(true);
        scene.d(false);

        // Dark backdrop over the whole screen
        org.andengine.entity.c.a_2 grey = new  org.andengine.entity.c.a_2(0, 0, ScreenLayout.shortSidePixels, ScreenLayout.longSidePixels, bufferObjectManager);
        grey.i(0.88f);
        grey.a(0,0,0);
        scene.b((org.andengine.entity.b_2) grey);

        org.andengine.entity.c.a_2 backRect = new  org.andengine.entity.c.a_2(ScreenLayout.dialogRectX, ScreenLayout.dialogRectY, Math.round(ScreenLayout.dialogRectWidth), Math.round(ScreenLayout.dialogRectHeight), bufferObjectManager);
        backRect.c(org.andengine.util.c.a_2.a);
        scene.b((org.andengine.entity.b_2) backRect);

        org.andengine.entity.f.h rectangle = new org.andengine.entity.f.h(ScreenLayout.rectangle1X, ScreenLayout.rectanglesY, rectangleRegion, bufferObjectManager);
        org.andengine.entity.f.h rectangle2 = new org.andengine.entity.f.h(ScreenLayout.rectangle2X, ScreenLayout.rectanglesY, rectangleRegion, bufferObjectManager);

        scene.b((org.andengine.entity.b_2) rectangle);
        scene.b((org.andengine.entity.b_2)rectangle2);

        // The coin images go to the two rectangle sprites, not to the scene, placed at
        // coin01X/coin01Y and coin02X/coin02Y.
        rectangle.b(new org.andengine.entity.f.h(ScreenLayout.coin01X,ScreenLayout.coin01Y,coin01Region,bufferObjectManager));
        rectangle2.b(new org.andengine.entity.f.h(ScreenLayout.coin02X,ScreenLayout.coin02Y,coin02Region,bufferObjectManager));

        if(needVideoButton){
            scene.b((org.andengine.entity.b_2)(videoButton));
            scene.a((org.andengine.entity.d.d)videoButton);
        }
        // Unlike the video button, the skip button is added on every call.
        scene.b((org.andengine.entity.b_2)(skipButton));
        scene.a((org.andengine.entity.d.d)skipButton);

        org.andengine.entity.text.b_2 line = new org.andengine.entity.text.b_2(ScreenLayout.bonusTextX, ScreenLayout.bonusTextY, font, "Get your daily bonus", 275, bufferObjectManager);
        // Moves the text to bonusTextX minus half of j(). With bonusTextX 360 and j() 200 it lands
        // at x 160, and y stays bonusTextY.
        line.a_(ScreenLayout.bonusTextX-line.j()/2f, ScreenLayout.bonusTextY);
        scene.b((org.andengine.entity.b_2)line);

        org.andengine.entity.text.b_2 line2 = new org.andengine.entity.text.b_2(ScreenLayout.videoOfferTextX, ScreenLayout.videoOfferTextY, font, "or watch video for DOUBLE award", 275, bufferObjectManager);
        line2.a_(ScreenLayout.videoOfferTextX-line2.j()/2f, ScreenLayout.videoOfferTextY);
        scene.b((org.andengine.entity.b_2)line2);

        org.andengine.entity.text.b_2 line3 = new org.andengine.entity.text.b_2(ScreenLayout.headerTextX, ScreenLayout.headerTextY, fontLarge, "CONGRATULATIONS!", 55, bufferObjectManager);
        scene.b((org.andengine.entity.b_2)line3);
        line3.a_(ScreenLayout.headerTextX-line3.j()/2f, ScreenLayout.headerTextY);

        org.andengine.entity.text.b_2 line4 = new org.andengine.entity.text.b_2(ScreenLayout.amountTextX, ScreenLayout.amountTextY, font, amount+"", 55, bufferObjectManager);
        scene.b((org.andengine.entity.b_2)line4);

        org.andengine.entity.text.b_2 line6 = new org.andengine.entity.text.b_2(ScreenLayout.doubleAmountTextX, ScreenLayout.doubleAmountTextY, font, 2*amount+"", 55, bufferObjectManager);
        scene.b((org.andengine.entity.b_2)line6);

        org.andengine.entity.text.b_2 line7 = new org.andengine.entity.text.b_2(ScreenLayout.multiplierDigitX, ScreenLayout.multiplierDigitY, fontLarge, "2", 5, bufferObjectManager);
        line7.c(org.andengine.util.c.a_2.e);
        line7.h(1.4f);
        scene.b((org.andengine.entity.b_2)line7);
        org.andengine.entity.text.b_2 line8 = new org.andengine.entity.text.b_2(ScreenLayout.multiplierSignX, ScreenLayout.multiplierSignY, fontLarge, "x", 5, bufferObjectManager);
        line8.c(org.andengine.util.c.a_2.e);
        scene.b((org.andengine.entity.b_2)line8);

        org.andengine.entity.f.h bonusIcon=new org.andengine.entity.f.h(ScreenLayout.bonusIconBigX, ScreenLayout.bonusIconBigY, bonusIconRegion, bufferObjectManager);
        scene.b((org.andengine.entity.b_2)bonusIcon);

        // The anonymous listener captures is, which is why that parameter is final. Each
        // buildLayout call sets a new listener on the same button.
        videoButton.a(new org.andengine.entity.f.e() {
            @Override
            public void a(org.andengine.entity.f.d button, float touchX, float touchY) {
                    is.onAction(0);
            }
        });
        skipButton.a(new org.andengine.entity.f.e(){
            @Override
            public void a(org.andengine.entity.f.d button, float touchX, float touchY) {
                is.onAction();
            }
        });
    }
    /**
     * Throws a NullPointerException if createSprites has not run, since scene is still null.
     */
    public void dispose(){
        scene.U();
    }
    /**
     * Returns the scene that buildLayout fills, typed as org.andengine.entity.d.e. It is null
     * until createSprites runs.
     */
    public org.andengine.entity.d.e getScene(){
        return scene;
    }
}
