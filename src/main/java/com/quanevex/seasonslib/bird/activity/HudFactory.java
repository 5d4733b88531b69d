/*
 * Holds the buffer manager, three textures, three buffers and a font that every ScoreBar made here
 * reads back through its owner reference. The constructor keeps the given textures and font and
 * builds one buffer per texture, all with the same arguments. Bars created by one factory
 * therefore share these objects, and createBar is the only shown way to make a ScoreBar from it.
 */
package com.quanevex.seasonslib.bird.activity;

public class HudFactory
	{
	org.andengine.opengl.a.f bufferManager;

	org.andengine.opengl.texture.b.b_2 iconTexture;
	org.andengine.opengl.texture.b.b_2 barTexture;
	org.andengine.opengl.texture.b.b_2 frameTexture;

	org.andengine.entity.f.b.c iconBuffer;
	org.andengine.entity.f.b.c barBuffer;
	org.andengine.entity.f.b.c frameBuffer;

	org.andengine.opengl.font.a_2 font;

	public HudFactory(org.andengine.opengl.a.f bufferManager,
					  org.andengine.opengl.texture.b.b_2 iconTexture, org.andengine.opengl.texture.b.b_2 barTexture, org.andengine.opengl.texture.b.b_2 frameTexture,
					  org.andengine.opengl.font.a_2 mFont)
		{
		super();

		this.bufferManager = bufferManager;

		this.iconTexture = iconTexture;
		this.barTexture = barTexture;
		this.frameTexture = frameTexture;

		// Built with the same settings as the next two; ScoreBar pairs iconBuffer with
		// iconTexture, barBuffer with barTexture and frameBuffer with frameTexture.
		this.iconBuffer = new org.andengine.entity.f.b.e(bufferManager, 20, org.andengine.opengl.a.a_2.STATIC, true, org.andengine.entity.f.h.b);
		this.barBuffer = new org.andengine.entity.f.b.e(bufferManager, 20, org.andengine.opengl.a.a_2.STATIC, true, org.andengine.entity.f.h.b);
		this.frameBuffer = new org.andengine.entity.f.b.e(bufferManager, 20, org.andengine.opengl.a.a_2.STATIC, true, org.andengine.entity.f.h.b);

		font = mFont;
		}

	public ScoreBar createBar(float x, float y)
		{
		// The cast truncates toward zero, so x 10.7 becomes 10 and -2.5 becomes -2 before ScoreBar
		// receives them.
		return new ScoreBar(this, (int)x, (int)y);
		}
	}
