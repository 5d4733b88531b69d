/*
 * Draws a bar with a fill entity whose size follows value divided by maxValue. setMaxValue only
 * stores the maximum, so the fill changes on the next setValue call. setValue stores the value and
 * runs updateFill, which subclasses override to refresh their own parts after calling the base
 * version.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.opengl.util.GLState;

public class ProgressBar extends org.andengine.entity.c.a_2
	{
	protected org.andengine.entity.c.a_2 fill;

	protected float maxValue;
	protected float value;

	protected boolean finished;
	
	public float getValue(){return value;}

	public ProgressBar(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.a.f pBufferManager)
		{
		super(pX, pY, pWidth, pHeight, pBufferManager);

		// The fill is built at the origin with width 0 and the bar's height, so it starts empty
		// until the first setValue.
		fill = new org.andengine.entity.c.a_2(0, 0, 0, pHeight, pBufferManager)
			{
			@Override
			protected void a_(GLState pGLState, org.andengine.engine.a.a_2 pCamera)
				{
				super.a_(pGLState, pCamera);
				}
			};

		this.b(fill);
		}

	public void setFillColor(org.andengine.util.c.a_2 pColor)
		{
		this.fill.c(pColor);
		}

	public void setBarColor(org.andengine.util.c.a_2 pColor)
		{
		this.c(pColor);
		}

	public void setMaxValue(float maxValue)
		{
		this.maxValue = maxValue;
		}

	public void setValue(float value)
		{
		this.value = value;

		updateFill();
		}

	// resizes the fill to value / maxValue of the bar width
	protected void updateFill()
		{
		// With maxValue 0, a positive value gives Infinity and is clamped to 1, and a negative one
		// gives -Infinity and becomes 0. The case 0/0 gives NaN, which fails both comparisons and
		// is passed on unchanged.
		float percent = value / maxValue;

		// Anything above 0.985 snaps to 1, so value 99 of 100 (0.99) gives percent 1, while 98 of
		// 100 stays at 0.98.
		if (percent < 0)
			percent = 0;
		else if (percent > 0.985)
			percent = 1;

		fill.d(j() * percent);
		}

		public void finish()
			{
			this.finished=true;
			}
	}
