/*
 * Holds an atlas, a texture, a sprite and a FlagSprite together so they can be passed around as
 * one object; the constructor sets all four fields, and afterwards only getters read them.
 */
package com.quanevex.seasonslib.wallpapers.resources;

import org.andengine.entity.f.h;
import org.andengine.opengl.texture.atlas.a.a_2;
import org.andengine.opengl.texture.b.b_2;

import com.quanevex.seasonslib.wallpapers.FlagSprite;

public class SceneTextures {
    private a_2 atlas;
    private b_2 texture;
    private h sprite;
    private FlagSprite wallpaper;

    /**
     * Stores the given references as they are.
     */
    public SceneTextures(a_2 atlas, b_2 texture, h sprite, FlagSprite wallpaper) {
        this.atlas = atlas;
        this.texture = texture;
        this.sprite = sprite;
        this.wallpaper = wallpaper;
    }

    public b_2 getTexture() {
        return texture;
    }

    public h getSprite() {
        return sprite;
    }

    public a_2 getAtlas() {
        return atlas;
    }

    public FlagSprite getWallpaper() {
        return wallpaper;
    }
}
