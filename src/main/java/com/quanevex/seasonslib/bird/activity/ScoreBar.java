/*
 * A ProgressBar for the HUD, sized and colored from ScreenLayout, that takes its textures, buffers
 * and font from the HudFactory passed in. When the factory has an icon texture it also adds two
 * sprites and keeps an overlay sprite; otherwise only the text label is added. Each updateFill,
 * reached through setValue, places the overlay at the fill's j(), rewrites the label as rounded
 * value over rounded maximum, and switches the fill and overlay between a(false) at zero and
 * a(true) otherwise.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.entity.text.Text;

class ScoreBar extends ProgressBar
	{
	private org.andengine.entity.f.h leftSprite;
	private org.andengine.entity.f.h rightSprite;
	private org.andengine.entity.f.h overlay;
	private Text label;
	final HudFactory owner;

	ScoreBar(HudFactory owner,float x, float y)
		{
		super((int)x, (int)y, (int)ScreenLayout.scoreBarWidth, (int)ScreenLayout.scoreBarHeight,  owner.bufferManager);

		this.owner = owner;

		setBarColor(ScreenLayout.mediumGray);
		setFillColor(ScreenLayout.lightGray);

		// Only iconTexture is checked, yet this branch also reads barTexture and frameTexture, so
		// a factory with an icon texture needs the other two as well. Without one, leftSprite,
		// rightSprite and overlay stay null, which is why updateFill checks overlay.
		if (owner.iconTexture!=null)
			{
			leftSprite = new org.andengine.entity.f.h(0, 0, owner.iconTexture, owner.iconBuffer);
			rightSprite = new org.andengine.entity.f.h(j()-owner.barTexture.b(), 0, owner.barTexture, owner.barBuffer);

			// created here but not attached; it follows the fill's edge
			overlay = new org.andengine.entity.f.h(0, 0, owner.frameTexture, owner.frameBuffer);
			overlay.a(1, 1, 1, 0.5f);

			b(leftSprite);
			b(rightSprite);
			}

		// The label starts empty and gets its text only from updateFill, that is, on the first
		// setValue.
		label = new Text(x, y, owner.font, "", 13, owner.bufferManager);
		b(label);
		}

	@Override
	protected void updateFill()
		{
		super.updateFill();

		if (overlay!=null)
			overlay.a_(fill.j(), 0);

		// Math.round on a float returns an int, so value 12.6 and maxValue 50 give the text
		// "13/50".
		label.a(Math.round(value)+("/")+Math.round(maxValue));
		label.a_((j()-label.j())/2, (h()-label.h())/2);

		// Tests the raw value rather than the clamped ratio, so a negative value still takes the
		// a(true) branch.
		if (value==0)
			{
			fill.a(false);
			if (overlay!=null)
				overlay.a(false);
			}
		else
			{
			fill.a(true);
			if (overlay!=null)
				overlay.a(true);
			}
		}
	}
