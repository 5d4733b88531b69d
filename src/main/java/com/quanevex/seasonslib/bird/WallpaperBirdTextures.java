/*
 * Loads and holds the bird's textures for the wallpaper scene. load() first builds the head
 * textures through the loader's texture manager, then creates one atlas sized by
 * ScreenMetrics.scale, draws each SVG part into it at a scaled pixel size, keys the four need
 * icons by NeedType and builds the atlas last. The getters return null until load() has run, and
 * release() hands the atlas and the head textures back.
 */
package com.quanevex.seasonslib.bird;

import java.util.HashMap;
import java.util.Map;

import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import org.andengine.opengl.texture.atlas.a.c;
import org.andengine.opengl.texture.b.b_2;

public class WallpaperBirdTextures {
    private AssetLoader textureFactory;
    private c atlas;
    private b_2 body;
    private org.andengine.opengl.texture.b.c wing;
    private b_2 feet;
    private b_2 tail;
    private b_2 cloud;
    private b_2 hiIcon;
    /**
     * Sized to the number of need types; load fills it with one icon for each of them.
     */
    private Map<NeedType, b_2> needIcons = new HashMap<>(NeedType.values().length);

    private BirdHeadTextures headTextures;

    public WallpaperBirdTextures(AssetLoader textureFactory) {
        this.textureFactory = textureFactory;
    }

    public void load() {
        headTextures = new BirdHeadTextures();
        headTextures.loadTextures(textureFactory.getTextureManager());

        // The atlas is 385 by 170 base units, scaled and truncated by the int cast, so at scale
        // 1.5 it is 577 by 255, while the part sizes below are rounded instead.
        atlas = textureFactory.createDefaultAtlas((int) (385 * ScreenMetrics.scale), (int) (170 * ScreenMetrics.scale));

        body = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_body.svg", (int)Math.round(54*ScreenMetrics.scale), (int)Math.round(42*ScreenMetrics.scale));
        wing = AssetLoader.loadSvgTiledTexture(atlas, "svg/bird/bird_wing.svg", (int)Math.round(378*ScreenMetrics.scale), (int)Math.round(100*ScreenMetrics.scale), 9, 1);
        feet = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_feet.svg", (int)Math.round(18*ScreenMetrics.scale), (int)Math.round(18*ScreenMetrics.scale));
        // At scale 1.5 the width is 35 × 1.5 = 52.5, which rounds to 53, where a plain cast would
        // give 52.
        tail = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_tail.svg", (int)Math.round(35*ScreenMetrics.scale), (int)Math.round(37*ScreenMetrics.scale));
        cloud = AssetLoader.loadSvgTexture(atlas, "svg/bird/bird_cloud.svg", (int)Math.round(45*ScreenMetrics.scale), (int)Math.round(39*ScreenMetrics.scale));
        hiIcon = AssetLoader.loadSvgTexture(atlas, "svg/bird/icon_hi.svg", (int)Math.round(30*ScreenMetrics.scale), (int)Math.round(20*ScreenMetrics.scale));

        b_2 eat = AssetLoader.loadSvgTexture(atlas, "svg/bird/icon_eat.svg", (int)Math.round(21*ScreenMetrics.scale), (int)Math.round(20*ScreenMetrics.scale));
        b_2 drink = AssetLoader.loadSvgTexture(atlas, "svg/bird/icon_drink.svg", (int)Math.round(21*ScreenMetrics.scale), (int)Math.round(21*ScreenMetrics.scale));
        b_2 sleep = AssetLoader.loadSvgTexture(atlas, "svg/bird/icon_sleep.svg", (int)Math.round(21*ScreenMetrics.scale), (int)Math.round(20*ScreenMetrics.scale));
        b_2 game = AssetLoader.loadSvgTexture(atlas, "svg/bird/icon_game.svg", (int)Math.round(23*ScreenMetrics.scale), (int)Math.round(21*ScreenMetrics.scale));
        // Each NeedType gets an entry, so all four keys are present after load; looking up a type
        // before load returns null.
        needIcons.put(NeedType.FOOD, eat);
        needIcons.put(NeedType.DRINK, drink);
        needIcons.put(NeedType.GAME, game);
        needIcons.put(NeedType.SLEEP, sleep);

        // Runs only once every part above has been added to the atlas.
        AssetLoader.buildAtlas(atlas);
    }

    public void release() {
        // atlas stays null until load runs, so release before load does nothing; load assigns
        // headTextures before the atlas, so the head lookup below is non-null whenever this branch
        // runs.
        if (atlas != null) {
            atlas.k();
            atlas.g();
            textureFactory.getTextureManager().b(atlas);
            // The head textures share one atlas of their own, which is unloaded too.
            headTextures.getHead().a().g();
        }
    }

    public b_2 getBody() {
        return body;
    }

    public org.andengine.opengl.texture.b.c getWing() {
        return wing;
    }

    public b_2 getFeet() {
        return feet;
    }

    public b_2 getTail() {
        return tail;
    }

    public b_2 getCloud() {
        return cloud;
    }

    /**
     * Returns the field itself, so callers see the icons that load puts in it.
     */
    public Map<NeedType, b_2> getNeedIcons() {
        return needIcons;
    }

    public BirdHeadTextures getHeadTextures() {
        return headTextures;
    }

    public b_2 getHiIcon() {
        return hiIcon;
    }
}
