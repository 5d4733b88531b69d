/*
 * Creates and releases the engine resources the wallpaper scenes use: SVG-backed atlases and
 * regions, sprites wrapped in FlagSprite and bundled into SceneTextures, fonts and music. The
 * constructor captures the engine's font, texture, music and vertex buffer managers and the app
 * context once, and the instance methods reuse them; the static helpers take the texture manager
 * as an argument instead. HalloweenSeason shows the expected order: create an atlas, load several
 * SVG regions into it, call buildAtlas, and later hand the same atlas or SceneTextures back to the
 * unload methods.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class AssetLoader {

	// ===========================================================
	// Fields
	// ===========================================================

	private org.andengine.opengl.font.c fontManager;
	private org.andengine.opengl.texture.e textureManager;
	private org.andengine.audio.music.c musicManager;
	private org.andengine.opengl.a.f vertexBufferManager;
	private Context context;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AssetLoader(Engine engine) {
		// Each manager is read once here, so every later create or unload call on this instance
		// goes through these same references.
		this.fontManager = engine.i();
		this.textureManager = engine.h();
		this.musicManager = engine.l();
		this.vertexBufferManager = engine.g();
		this.context = App.getAppContext();
		// Static call on the same class that loadMusic uses; it runs again each time an
		// AssetLoader is constructed.
		org.andengine.audio.music.b_2.a("mfx/");
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public SceneTextures createSprite(String path, int width, int height, float xPos, float yPos, float blendOffset, boolean shouldAnimate) {
		// Defaults log to false; the next overload then defaults visible to true.
		return createSprite(path, width, height, xPos, yPos, blendOffset, shouldAnimate, false);
	}

	public SceneTextures createSprite(String path, int width, int height, float xPos, float yPos, float blendOffset, boolean shouldAnimate, boolean log) {
		return createSprite(path, width, height, xPos, yPos, blendOffset, shouldAnimate, log, true);
	}

	public SceneTextures createSprite(String path, int width, int height, float xPos, float yPos, float blendOffset, boolean shouldAnimate, boolean log, boolean visible) {
		// Each sprite gets its own atlas sized exactly width by height, and the SVG is rendered at
		// offset 0,0 at that same size, so the one region fills the whole atlas.
		org.andengine.opengl.texture.atlas.a.a_2 atlas = new org.andengine.opengl.texture.atlas.a.a_2(textureManager, width, height, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.texture.b.b_2 region = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, context, path, width, height, 0, 0);
		// Runs after the SVG has been rendered into the atlas and before the sprite is built from
		// the region.
		atlas.f();
		org.andengine.entity.f.h sprite;
		// With log set, the sprite is an anonymous subclass whose b override calls pGLState.d()
		// after the inherited b; HalloweenSeason passes true only for the trees.
		if (log) {
			sprite = new org.andengine.entity.f.h(xPos, yPos, region, vertexBufferManager) {
				@Override
				protected void b(org.andengine.opengl.util.b_2 pGLState, org.andengine.engine.a.a_2 pCamera) {
					super.b(pGLState, pCamera);
					pGLState.d();
				}
			};// Create a sprite
		} else {
			sprite = new org.andengine.entity.f.h(xPos, yPos, region, vertexBufferManager);// Create a sprite
		}

		// With visible false, the sprite is still created and returned, only c(false) is applied;
		// HalloweenSeason does this for trees and home.
		sprite.c(visible);
		FlagSprite flagSprite = new FlagSprite(blendOffset, sprite, shouldAnimate);
		// The bundled atlas is the one unloadSpriteAtlas later releases through getAtlas.
		return new SceneTextures(atlas, region, sprite, flagSprite);
	}

	/**
	 * Identical to createAtlas except that it passes option f.i instead of f.f.
	 */
	public static org.andengine.opengl.texture.atlas.a.c createNearestAtlas(org.andengine.opengl.texture.e textureSource, int width, int height) {
		org.andengine.opengl.texture.atlas.a.c atlas = new org.andengine.opengl.texture.atlas.a.c(textureSource, width, height, org.andengine.opengl.texture.f.i);
		atlas.f();
		return atlas;
	}

	public static org.andengine.opengl.texture.atlas.a.c createAtlas(org.andengine.opengl.texture.e textureSource, int width, int height) {
		org.andengine.opengl.texture.atlas.a.c atlas = new org.andengine.opengl.texture.atlas.a.c(textureSource, width, height, org.andengine.opengl.texture.f.f);
		atlas.f();
		return atlas;
	}

	public org.andengine.opengl.texture.atlas.a.c createDefaultAtlas(int width, int height) {
		return createAtlas(this.textureManager, width, height);
	}

	/**
	 * Unlike createSprite, no x,y offset is passed; HalloweenSeason loads several regions into one
	 * atlas this way and calls buildAtlas only after all of them.
	 */
	public static org.andengine.opengl.texture.b.b_2 loadSvgTexture(org.andengine.opengl.texture.atlas.a.c atlas, String path, int width, int height) {
		org.andengine.opengl.texture.b.b_2 b = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, App.getAppContext(), path, width, height);
		return b;
	}

	public static org.andengine.opengl.texture.b.c loadSvgTiledTexture(org.andengine.opengl.texture.atlas.a.c atlas, String path, int width, int height, int tileCols, int tileRows) {
		org.andengine.opengl.texture.b.c b = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, App.getAppContext(), path, width, height, tileCols, tileRows);
		return b;
	}

	public org.andengine.opengl.a.f getVertexBufferManager() {
		return vertexBufferManager;
	}

	/**
	 * A builder failure is handed to a_2.a and swallowed, so the caller continues as if the build
	 * had succeeded.
	 */
	public static void buildAtlas(org.andengine.opengl.texture.atlas.a.c texture) {
		try {
			texture.a(new org.andengine.opengl.texture.atlas.buildable.builder.a_2(0, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			org.andengine.util.d.a_2.a(e);
		}
	}

	/**
	 * Keeps the first entry of the atlas's n() list, if there is one, so it can be passed back to
	 * the atlas after the new SVG is rendered.
	 */
	public void reloadSvg(SceneTextures textures, String path) {
		org.andengine.opengl.texture.atlas.a.a.b_2 region = null;
		if (textures.getAtlas().n().size() > 0) {
			region = (org.andengine.opengl.texture.atlas.a.a.b_2) textures.getAtlas().n().get(0);
		}
		// Width and height come from the atlas's own a() and b(), in the same argument positions
		// where createSprite passes its width and height.
		org.andengine.extension.svg.b.a.a.a.a_2.a(textures.getAtlas(), context, path, textures.getAtlas().a(), textures.getAtlas().b(), 0, 0);
		if (region != null) {
			// Runs only when the list was non-empty before the re-render; an empty list skips this
			// step.
			textures.getAtlas().b(region, 0, 0);
		}
	}

	public void unloadAtlases(SceneTextures... textures) {
		for (SceneTextures texture : textures) {
			unloadSpriteAtlas(texture);
		}
	}

	public void unloadSpriteAtlas(SceneTextures texture) {
		unloadAtlas(texture.getAtlas());
	}

	/**
	 * Calls k() and g() on the atlas first, then hands it to the texture manager's b().
	 */
	public void unloadAtlas(org.andengine.opengl.texture.atlas.a_2 atlas) {
		atlas.k();
		atlas.g();
		this.textureManager.b(atlas);
	}

	public void releaseMusic(org.andengine.audio.music.a_2 music) {
		// A null argument is allowed, so the result of a failed loadMusic can be passed here
		// directly.
		if (music == null) {
			return;
		}
		// g() and h() run only when music.a() returns false; otherwise nothing is called.
		if (!music.a()) {
			music.g();
			music.h();
		}
	}

	public org.andengine.opengl.font.a_2 createFont(int width, int height, Typeface typeface, int size, int color, float strokeWidth, int colorStroke) {
		// The font texture is created with RGBA_8888 and the same f.f option as createAtlas.
		org.andengine.opengl.texture.atlas.a.a_2 texture = new org.andengine.opengl.texture.atlas.a.a_2(textureManager, width, height, org.andengine.opengl.texture.a.a_2.RGBA_8888, org.andengine.opengl.texture.f.f);
		org.andengine.opengl.font.a_2 font = org.andengine.opengl.font.b_2.a(fontManager, texture, typeface, size, true, color, strokeWidth, colorStroke);
		// d() is called on the font before returning, so callers receive it after that step.
		font.d();
		return font;
	}

	public org.andengine.audio.music.a_2 loadMusic(String path) {
		try {
			return org.andengine.audio.music.b_2.a(musicManager, context, path);
		} catch (IOException ex) {
			Log.e(AssetLoader.class.getName(), ex.toString());
		}
		return null;
	}

	public org.andengine.opengl.texture.e getTextureManager() {
		return textureManager;
	}


	public org.andengine.opengl.texture.b.b_2 loadSvgTextureWithOptions(org.andengine.opengl.texture.e textureSource, String name, int width, int height, org.andengine.opengl.texture.f options) {
		// Builds a fresh atlas on the given texture manager with the caller's options; only the
		// region is returned to the caller.
		org.andengine.opengl.texture.atlas.a.a_2 atlas = new org.andengine.opengl.texture.atlas.a.a_2(textureSource, width, height, options);
		org.andengine.opengl.texture.b.b_2 b = org.andengine.extension.svg.b.a.a.a.a_2.a(atlas, context, name, width, height, 0, 0);
		atlas.f();
		return b;
	}


}
