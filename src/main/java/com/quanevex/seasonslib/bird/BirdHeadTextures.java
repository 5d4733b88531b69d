/*
 * Loads the bird's head, crest, eye, beak and dew SVG art through AssetLoader and hands the
 * results out through getters. Each size is a base unit times resize times ScreenMetrics.density,
 * so one factor rescales the whole bird. The texture sizes are rounded, while the atlas size is
 * truncated by an int cast: at density 1.5 the atlas is 270 by 240 and the head is 78 by 74. The
 * eyes load as 5 by 1 tiles, in near and far forms, each with fun and sorrow variants. The beaks
 * load as single tiles; the head, the crests and the dew load as plain textures.
 */
package com.quanevex.seasonslib.bird;

import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import org.andengine.opengl.texture.atlas.a.c;

/**
 * Every bird texture shares one atlas. The getters return null until loadScaledTextures has run.
 */
public class BirdHeadTextures {

    /**
     * Replaced on every loadScaledTextures call, along with every texture field below, so a reload
     * swaps in a whole new set.
     */
    private c atlas;
    private org.andengine.opengl.texture.b.b_2 head;
    private org.andengine.opengl.texture.b.b_2 crest;
    private org.andengine.opengl.texture.b.c eye;
    private org.andengine.opengl.texture.b.c eyeFun;
    private org.andengine.opengl.texture.b.c eyeSorrow;
    private org.andengine.opengl.texture.b.c eyeFar;
    private org.andengine.opengl.texture.b.c eyeFarFun;
    private org.andengine.opengl.texture.b.c eyeFarSorrow;
    private org.andengine.opengl.texture.b.b_2 beak;
    private org.andengine.opengl.texture.b.b_2 beakFun;
    private org.andengine.opengl.texture.b.b_2 beakSorrow;
    private org.andengine.opengl.texture.b.b_2 dew;
    private org.andengine.opengl.texture.b.b_2 crestSmall;

    /**
     * Load the bird's textures
     */
    public void loadTextures(org.andengine.opengl.texture.e pTextureManager) {
        // A resize of 1 gives the base size.
        loadScaledTextures(pTextureManager, 1);
    }

    /**
     * Load all textures used to represents the bird
     */
    public void loadScaledTextures(org.andengine.opengl.texture.e pTextureManager, float resize) {

        // The atlas is 180 by 160 units times resize and density. At density 2 and resize 1 that
        // is 360 by 320, and every texture below shares it.
        atlas = AssetLoader.createAtlas(pTextureManager, (int) (180 * resize * ScreenMetrics.density), (int) (160 * resize * ScreenMetrics.density));

        // At density 2 and resize 1 the head is 104 by 99, since 49.4 times 2 is 98.8, which
        // rounds up.
        head = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_head_new.svg", Math.round(52f * resize * ScreenMetrics.density),
                Math.round(49.400f * resize * ScreenMetrics.density));
        // The crest is 66 by 34 at density 2.
        crest = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_crest.svg", Math.round(33 * resize * ScreenMetrics.density),
                Math.round(17 * resize * ScreenMetrics.density));
        // A separate, smaller image, about three quarters of the crest's size: 51 by 25 at density
        // 2 (51.2 and 24.8 rounded).
        crestSmall = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_crest_small.svg", Math.round(25.6f * resize * ScreenMetrics.density),
                Math.round(12.4f * resize * ScreenMetrics.density));

        // At density 2 the width rounds 232.9 to 233, split over 5 by 1 tiles.
        int eyeWidth = (int) (Math.round(116.450005f * resize * ScreenMetrics.density));
        // At density 2, 40.78 rounds to 41; every near-eye texture uses this height.
        int eyeHeight = Math.round(20.39f * resize * ScreenMetrics.density);
        eye = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye.svg", eyeWidth, eyeHeight, 5, 1);
        // The far eye is narrower: 170 by 42 at density 2, so each of its five tiles is 34 wide.
        int farEyeWidth = (int) (Math.round(85 * resize * ScreenMetrics.density));
        int farEyeHeight = Math.round(21 * resize * ScreenMetrics.density);
        // The mood variants below recompute the same expressions instead of reusing these locals,
        // so a size change has to be made in each place for the variants to keep matching.
        eyeFar = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye_far.svg", farEyeWidth, farEyeHeight, 5, 1);

        // The fun and sorrow eyes reuse the normal eye sizes, so applyMood can swap them on the
        // same sprite.
        eyeFun = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye_fun.svg", Math.round(116.450005f * resize * ScreenMetrics.density),
                Math.round(20.39f * resize * ScreenMetrics.density), 5, 1);
        // Uses the far eye's 85 by 21 units, which come to 170 by 42 at density 2.
        eyeFarFun = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye_far_fun.svg", Math.round(85 * resize * ScreenMetrics.density),
                Math.round(21 * resize * ScreenMetrics.density), 5, 1);

        eyeSorrow = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye_sorrow.svg", Math.round(116.450005f * resize * ScreenMetrics.density),
                Math.round(20.39f * resize * ScreenMetrics.density), 5, 1);
        eyeFarSorrow = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_eye_far_sorrow.svg", Math.round(85 * resize * ScreenMetrics.density),
                Math.round(21 * resize * ScreenMetrics.density), 5, 1);

        // The beak is a single 1 by 1 tile, 47 by 51 at density 2 (47.4 and 50.98 rounded).
        beak = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_beak.svg", Math.round(23.7f * resize * ScreenMetrics.density),
                Math.round(25.49f * resize * ScreenMetrics.density), 1, 1);

        // This reads beak.b() and beak.c(), so beak has to be loaded before it.
        beakFun = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_beak_fun.svg", Math.round(beak.b()),
                Math.round(beak.c()), 1, 1);
        beakSorrow = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_beak_sorrow.svg", Math.round(beak.b()),
                Math.round(beak.c()), 1, 1);

        beakSorrow = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_beak_sorrow.svg", Math.round(27.33f * resize * ScreenMetrics.density),
                Math.round(31.87f * resize * ScreenMetrics.density), 1, 1);

        // The dew is 16 by 22 at density 2.
        dew = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_dew.svg", Math.round(8 * resize * ScreenMetrics.density),
                Math.round(11f * resize * ScreenMetrics.density));
        // The atlas is built once, after every texture has been loaded into it.
        AssetLoader.buildAtlas(atlas);

    }

    /**
     * After a reload this returns the new texture; a reference taken earlier still points to the
     * old one.
     */
    public org.andengine.opengl.texture.b.b_2 getHead() {
        return head;
    }

    /**
     * The near eye; getEyeFun and getEyeSorrow return variants of the same size.
     */
    public org.andengine.opengl.texture.b.c getEye() {
        return eye;
    }

    /**
     * The far eye, 85 by 21 units; getEyeFarFun and getEyeFarSorrow return variants of the same
     * size.
     */
    public org.andengine.opengl.texture.b.c getEyeFar() {
        return eyeFar;
    }

    /**
     * Its size sets the size of the beakFun texture, which is loaded from it.
     */
    public org.andengine.opengl.texture.b.b_2 getBeak() {
        return beak;
    }

    public org.andengine.opengl.texture.b.c getEyeFun() {
        return eyeFun;
    }

    public org.andengine.opengl.texture.b.c getEyeSorrow() {
        return eyeSorrow;
    }

    public org.andengine.opengl.texture.b.c getEyeFarFun() {
        return eyeFarFun;
    }

    public org.andengine.opengl.texture.b.c getEyeFarSorrow() {
        return eyeFarSorrow;
    }

    public org.andengine.opengl.texture.b.b_2 getBeakFun() {
        return beakFun;
    }

    public org.andengine.opengl.texture.b.b_2 getBeakSorrow() {
        return beakSorrow;
    }

    public org.andengine.opengl.texture.b.b_2 getDew() {
        return dew;
    }

    public org.andengine.opengl.texture.b.b_2 getCrest() {
        return crest;
    }

    /**
     * The smaller crest image, about three quarters of getCrest's size.
     */
    public org.andengine.opengl.texture.b.b_2 getCrestSmall() {
        return crestSmall;
    }

}
