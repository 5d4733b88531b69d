/*
 * Extends ProgressBar with three sprites and a count text attached as children. Each time
 * updateFill runs, it moves the background sprite and rewrites and repositions the count text to
 * match the fill.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

public class CounterSprite extends ProgressBar{

	 private h background;
	 private org.andengine.entity.text.b_2 countText;

	public CounterSprite( float pX,  float pY, float pWidth, float pHeight,  f pSpriteVertexBufferObject,  org.andengine.opengl.texture.b.b_2 pTextureRegionLeft, org.andengine.opengl.texture.b.b_2 pTextureRegionRight, org.andengine.opengl.texture.b.b_2 pTextureRegionBackground,org.andengine.opengl.font.a_2 font){
		// The bar is moved right by the left region's b() and narrowed by half of the right
		// region's b().
		super(pX+pTextureRegionLeft.b(), pY, pWidth-pTextureRegionRight.b()/2, pHeight, pSpriteVertexBufferObject);
		 this.setBarColor(ScreenLayout.mediumGray);
		 this.setFillColor(ScreenLayout.lightGray);
		
		 h spriteLeft = new h(-pTextureRegionLeft.b()/2, 0, pTextureRegionLeft, pSpriteVertexBufferObject);
		 h spriteRight = new h(j() - pTextureRegionRight.b(), 0, pTextureRegionRight, pSpriteVertexBufferObject);
		 this.background = new h(0, 0, pTextureRegionBackground, pSpriteVertexBufferObject);
		 this.background.a(1, 1, 1, 0.5f);
		 this.countText = new org.andengine.entity.text.b_2(pX, pY, font, "", 15, pSpriteVertexBufferObject);
		 this.b(this.background);
		 this.b(spriteLeft);
		 this.b(spriteRight);
		 this.b(this.countText);
			
	}
	
	
	
	@Override
	protected void updateFill(){
		super.updateFill();
		this.background.a_(fill.j(),0);
		// Both numbers are rounded, so a value of 12.6 with a maxValue of 100 reads "13/100".
		countText.a(""+Math.round(value)+"/"+Math.round(maxValue));
		// The x offset is 3/5 of the space left beside the text, so a j() of 200 and a text j() of
		// 50 give 90; the y offset is half of the h() difference.
		countText.a_((j() - countText.j())*3f/5f, (h() - countText.h())/2);
	}
	
	
}
