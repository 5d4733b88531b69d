/*
 * Shows a level-up bonus dialog. The code loads SVG regions, including a fun icon, into one
 * screen-scaled atlas and builds two ButtonSprites over a new scene. Each buildLayout call then
 * adds a backdrop, panels, coin images and a header naming the level read from BirdDatabaseHelper.
 * It also shows the reward and its double. loadResources must run before createSprites, and
 * createSprites before buildLayout, dispose or getScene. The video button reports onAction(0), and
 * the skip button reports onAction().
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

public class LevelBonusScreen {
    private org.andengine.opengl.texture.e texture;
    private org.andengine.opengl.texture.atlas.a.c atlasSource;
    /**
     * Of these, only coin01Region, coin02Region and funIconRegion are placed by buildLayout.
     */
    private org.andengine.opengl.texture.b.b_2 coinsRegion, shopArrowRegion, starRegion, coin01Region, coin02Region, funIconRegion;
    private org.andengine.opengl.texture.b.c videoTextRegion, noVideoTextRegion;
    private org.andengine.opengl.texture.b.b_2 rectangleRegion;
    private org.andengine.entity.d.b.a_2 scene;
    private ButtonSprite videoButton,skipButton;
    private Context context;

    /**
     * Call first. All regions share one atlas, and AssetLoader.buildAtlas is called only after
     * every region has been requested from it.
     */
    public void loadResources(Context context,org.andengine.opengl.texture.e texture){
        this.texture=texture;
        this.context=context.getApplicationContext();

        // With shortSideScale 2.0 and longSideScale 1.25, the atlas is 1300 by 562, because
        // (int)562.5 drops the .5.
        atlasSource=AssetLoader.createNearestAtlas(this.texture,
                (int) (ScreenLayout.shortSideScale * 650.0f), (int) (ScreenLayout.longSideScale * 450.0f));

        rectangleRegion = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context, "bird/gfx/little_rectangle_2.svg", Math.round(ScreenLayout.littleRectangleWidth),Math.round(ScreenLayout.littleRectangleHeight));

        // The cast truncates, so a videoTextWidth of 99.8 gives 99 here, while the next region
        // rounds the same value to 100.
        videoTextRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/get_video_text.svg", (int)ScreenLayout.videoTextWidth,(int)ScreenLayout.videoTextHeight,2,1);
        noVideoTextRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/get_novideo_text.svg", Math.round(ScreenLayout.videoTextWidth),Math.round(ScreenLayout.videoTextHeight),2,1);
        starRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/star.svg", Math.round(ScreenLayout.starWidth),Math.round(ScreenLayout.starHeight));
        funIconRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/bird_icon_fun.svg", Math.round(ScreenLayout.funIconWidth),Math.round(ScreenLayout.funIconHeight));
        shopArrowRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/shop_arrow.svg", Math.round(ScreenLayout.shopArrowWidth),Math.round(ScreenLayout.shopArrowHeight));
        coinsRegion=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coins.svg", Math.round(ScreenLayout.coinsWidth),Math.round(ScreenLayout.coinsHeight));
        coin01Region=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coin_01.svg", Math.round(ScreenLayout.coin01Width),Math.round(ScreenLayout.coin01Height));
        coin02Region=org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource,this.context,"bird/gfx/coin_02.svg", Math.round(ScreenLayout.coin02Width),Math.round(ScreenLayout.coin02Height));


        AssetLoader.buildAtlas(atlasSource);
    }

    /**
     * Depends on loadResources, because frames 0 and 1 of both text regions become each button's
     * two images. A second call replaces the scene and both buttons.
     */
    public void createSprites(org.andengine.engine.a.a_2 engine, org.andengine.opengl.a.f bufferObjectManager){
        this.scene=new org.andengine.entity.d.b.a_2(engine);
        this.videoButton=new ButtonSprite(ScreenLayout.videoButtonX,ScreenLayout.videoButtonY,videoTextRegion.a(0),videoTextRegion.a(1),bufferObjectManager);
        this.skipButton=new ButtonSprite(ScreenLayout.noVideoButtonX,ScreenLayout.noVideoButtonY,noVideoTextRegion.a(0),noVideoTextRegion.a(1),bufferObjectManager);

    }

    /**
     * amount appears twice: as given and multiplied by 2, so 30 shows "30" and "60". Values past
     * 1073741823 wrap negative when doubled. With needVideoButton false, only the skip button is
     * put on the scene, though both buttons get listeners.
     */
    public void buildLayout(org.andengine.opengl.a.f bufferObjectManager, final BirdDatabaseHelper bdh, org.andengine.opengl.font.a_2 font, org.andengine.opengl.font.a_2 fontLarge, org.andengine.opengl.texture.b.b_2[] hats, org.andengine.opengl.texture.b.b_2[] shirts, org.andengine.opengl.texture.b.b_2[] suits, org.andengine.opengl.texture.b.b_2[] cups, final ActionListener is,int amount,boolean needVideoButton){

        // Runs against the scene and buttons from createSprites before building anything, so a
        // null field here means createSprites was skipped.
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

        // The coins are handed to the rectangle sprites, not to the scene.
        rectangle.b(new org.andengine.entity.f.h(ScreenLayout.coin01X,ScreenLayout.coin01Y,coin01Region,bufferObjectManager));
        rectangle2.b(new org.andengine.entity.f.h(ScreenLayout.coin02X,ScreenLayout.coin02Y,coin02Region,bufferObjectManager));

        if(needVideoButton){
            scene.b((org.andengine.entity.b_2)(videoButton));
            scene.a((org.andengine.entity.d.d)videoButton);
        }
        scene.b((org.andengine.entity.b_2)(skipButton));
        scene.a((org.andengine.entity.d.d)skipButton);

        org.andengine.entity.text.b_2 line = new org.andengine.entity.text.b_2(ScreenLayout.bonusTextX, ScreenLayout.bonusTextY, font, "Get your level bonus", 275, bufferObjectManager);
        // Shifts the text left by half of j(): bonusTextX 400 with j() 180 gives x 310.
        line.a_(ScreenLayout.bonusTextX-line.j()/2f, ScreenLayout.bonusTextY);
        scene.b((org.andengine.entity.b_2)line);

        org.andengine.entity.text.b_2 line2 = new org.andengine.entity.text.b_2(ScreenLayout.videoOfferTextX, ScreenLayout.videoOfferTextY, font, "or watch video for DOUBLE award", 275, bufferObjectManager);
        line2.a_(ScreenLayout.videoOfferTextX-line2.j()/2f, ScreenLayout.videoOfferTextY);
        scene.b((org.andengine.entity.b_2)line2);

        // The level comes from bdh.getLevel(0) at build time. A returned 7 produces "YOU GOT LEVEL
        // 7!", and the x position is adjusted from it two lines below.
        org.andengine.entity.text.b_2 line3 = new org.andengine.entity.text.b_2(ScreenLayout.headerTextX, ScreenLayout.headerTextY, fontLarge, "YOU GOT LEVEL " + bdh.getLevel(0)+"!", 55, bufferObjectManager);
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

        org.andengine.entity.f.h funIcon=new org.andengine.entity.f.h(ScreenLayout.funIconX, ScreenLayout.funIconY, funIconRegion, bufferObjectManager);
        scene.b((org.andengine.entity.b_2)funIcon);

        // The anonymous listeners capture is, hence the final parameter. Every buildLayout call
        // installs fresh listener objects on the same buttons.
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
 * Needs createSprites to have set scene; otherwise this throws a NullPointerException.
 */
public void dispose(){
    scene.U();
}
    /**
     * The returned object is the one buildLayout populates. It is null before createSprites.
     */
    public org.andengine.entity.d.e getScene(){
        return scene;
    }
}
