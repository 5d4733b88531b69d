/*
 * Builds and refills an upgrade dialog for one of four item tags. loadTextures must run first: it
 * sizes an atlas from the ScreenLayout scales, renders the SVG assets into it and builds it.
 * createScene then makes the scene and both buttons from those textures. Each showUpgrade call
 * rebuilds the scene's contents from BirdDatabaseHelper state, working out the price, the current
 * and target level and sub-level, and the sprites and labels to show, then attaches the button
 * handlers; the upgrade handler writes the purchase to the database and reports through
 * ValueListener, and cancel reports onReset(0, 0).
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;
import org.andengine.opengl.texture.b.b_2;

public class UpgradePanel {
	private org.andengine.entity.d.b.a_2 scene;
	private org.andengine.opengl.texture.atlas.a.c atlasSource;
	private org.andengine.opengl.texture.b.c upgradeTexture;
	private org.andengine.opengl.texture.b.c cancelTexture;
	private b_2 headerTexture;
	private b_2 starTexture;
	private b_2 labelTexture;
	private b_2 arrowTexture;
	private org.andengine.opengl.texture.e texture;
	private ButtonSprite upgradeButton;
	private org.andengine.entity.f.d cancelButton;
	private Context context;
	SoundHelper sounds;
	
	public UpgradePanel(SoundHelper sounds)
	{
		this.sounds = sounds;
		
	}

	public void loadTextures(Context context, org.andengine.opengl.texture.e texture) {
		this.texture = texture;
		this.context = context.getApplicationContext();
		
		// The atlas is 655 by 670 units, scaled by the short-side and long-side factors and
		// truncated to int; all six textures below share it.
		atlasSource = AssetLoader.createNearestAtlas(texture, (int)(655* ScreenLayout.shortSideScale),(int) (670* ScreenLayout.longSideScale));
		// The trailing 2, 1 arguments go with the two indices, 0 and 1, that createScene reads
		// from this texture and from the cancel one.
		upgradeTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/shop_upgrade.svg", (int) ScreenLayout.upgradeButtonWidth, (int) ScreenLayout.upgradeButtonHeight, 2, 1);  
		// Unlike the upgrade texture, the requested width is twice the rounded cancel button
		// width.
		cancelTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/cancel.svg", Math.round (ScreenLayout.cancelButtonWidth)*2, Math.round(ScreenLayout.cancelButtonHeight), 2, 1);		
		headerTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/menu_header.svg", Math.round (ScreenLayout.headerWidth), Math.round(ScreenLayout.headerHeight));
		// Width and height are scaled differently: the width rounds starWidth*3/4, while the
		// height rounds first and then uses integer division, so a starHeight of 41.3 gives 41*3/4
		// = 30 rather than 31.
		starTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/star.svg", Math.round (ScreenLayout.starWidth*3/4), Math.round(ScreenLayout.starHeight)*3/4);
		labelTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/yellow_label.svg", Math.round (ScreenLayout.labelWidth), Math.round(ScreenLayout.labelHeight));
		arrowTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(atlasSource, this.context, "bird/gfx/shop_arrow.svg", Math.round (ScreenLayout.arrowWidth), Math.round(ScreenLayout.arrowHeight));
		
		// This runs after every texture above has been added to atlasSource.
		AssetLoader.buildAtlas(atlasSource);
	}

	/**
	 * Needs loadTextures first, because upgradeTexture and cancelTexture are read here and would
	 * otherwise be null, throwing NullPointerException.
	 */
	public void createScene(org.andengine.engine.a.a_2 engine, f bufferManager) {
		scene = new org.andengine.entity.d.b.a_2(engine);
		upgradeButton = new ButtonSprite(ScreenLayout.upgradeButtonX, ScreenLayout.upgradeButtonY, upgradeTexture.a(0), upgradeTexture.a(1), bufferManager);		
		cancelButton = new org.andengine.entity.f.d(ScreenLayout.cancelButtonX, ScreenLayout.cancelButtonY, cancelTexture.a(0), cancelTexture.a(1), bufferManager);
	}

	/**
	 * Needs createScene to have run first. Tags 1 to 4 get a price, a title and item sprites; any
	 * other tag keeps prices of 10 and shows no title or item. The stored level must be a valid
	 * index into levelThresholds and into every texture array.
	 */
	public void showUpgrade(final int tag, boolean lastLevelReached, f bufferManager, final BirdDatabaseHelper db,
			org.andengine.opengl.font.a_2 numberFont, org.andengine.opengl.font.a_2 nameFont, b_2[] foodTextures, b_2[] learnTextures,
			b_2[] drinkTextures, b_2[] sleepTextures, final ValueListener listener, final int coins) {
		scene.C();
		scene.b((org.andengine.entity.d.d)upgradeButton);
		scene.b((org.andengine.entity.d.d)cancelButton);
		cancelButton.B();
		upgradeButton.B();
		scene.e(true);
		scene.d(false);
		// Spans from the origin across shortSidePixels by longSidePixels and is added before the
		// bar and the buttons.
		org.andengine.entity.c.a_2 background = new org.andengine.entity.c.a_2(0, 0, ScreenLayout.shortSidePixels,ScreenLayout.longSidePixels, bufferManager);
		background.i( 0.88f);
		background.a(0, 0, 0);
		scene.b((org.andengine.entity.b_2)background);
		org.andengine.entity.c.a_2 bar = new org.andengine.entity.c.a_2(ScreenLayout.headerX, ScreenLayout.headerY, Math.round (ScreenLayout.headerWidth), Math.round(ScreenLayout.headerHeight) , bufferManager);		
		bar.c(org.andengine.util.c.a_2.a);
		scene.b((org.andengine.entity.b_2)bar);
		scene.b((org.andengine.entity.b_2)cancelButton);
		scene.b((org.andengine.entity.b_2)upgradeButton);
		
		scene.a((org.andengine.entity.d.d)cancelButton);
		scene.a((org.andengine.entity.d.d)upgradeButton);
		final int level = db.getSelectedLevel(tag);
		int subLevel = db.getSelectedSubLevel(tag);
		// Throws ArrayIndexOutOfBoundsException unless the stored level is 0, 1 or 2, the only
		// indices of levelThresholds.
		int levelMax =BirdConfig.levelThresholds[db.getSelectedLevel(tag) ];
		String levelMaxStr = "" +levelMax ;
		if(levelMax>1000){
			levelMaxStr = "...";
		}
		
		//tag type: 1 learn, 2 food, 3 drink, 4 sleep place
		int price = 10;
		int fullPrice = 10;
		// Each tag has a fixed step price, and fullPrice is half the remaining sub-levels times
		// that price, truncated to int: tag 2 at level 0 with sub-level 5 gives rnd 15 - 4 = 11,
		// coef 5.5 and fullPrice 330.
		if(tag == 3)
		{
			price = 65;
			double rnd = BirdConfig.levelThresholds[level] 
					- ( db.getSelectedSubLevel(3) -1);
			double coef =0.5 * rnd ;
			
			fullPrice = (int) (coef* price *1f);
			org.andengine.entity.text.b_2 textDrink = new org.andengine.entity.text.b_2(ScreenLayout.titleX, ScreenLayout.titleY, nameFont, "Update Drink!", 18, bufferManager);
			textDrink.a_(ScreenLayout.titleX-textDrink.j()/2, ScreenLayout.titleY);
			scene.b((org.andengine.entity.b_2)textDrink);
		}
		
		if(tag == 1)
		{
			price = 160;
			int rnd = BirdConfig.levelThresholds[level] 
					- ( db.getSelectedSubLevel(1) -1);
			double coef =0.5 * rnd ;
			
			fullPrice = (int) (coef* price *1f);
			org.andengine.entity.text.b_2 textLearn = new org.andengine.entity.text.b_2(ScreenLayout.titleX, ScreenLayout.titleY, nameFont, "Update Learn!", 18, bufferManager);
			textLearn.a_(ScreenLayout.titleX-textLearn.j()/2, ScreenLayout.titleY);
			scene.b((org.andengine.entity.b_2)textLearn);
		}
		if(tag == 2)
		{
			price = 60;
			int rnd = BirdConfig.levelThresholds[level] 
					- ( db.getSelectedSubLevel(2) -1);
			double coef =0.5 * rnd ;
			
			fullPrice = (int) (coef* price *1f);
			org.andengine.entity.text.b_2 textFood = new org.andengine.entity.text.b_2(ScreenLayout.titleX, ScreenLayout.titleY, nameFont, "Update Food!", 18, bufferManager);
			textFood.a_(ScreenLayout.titleX-textFood.j()/2, ScreenLayout.titleY);
			scene.b((org.andengine.entity.b_2)textFood);
		}
		
		if(tag == 4)
		{
			price = 40;
			int rnd = BirdConfig.levelThresholds[level] 
					- ( db.getSelectedSubLevel(4) -1);
			double coef =0.5 * rnd ;
			
			fullPrice = (int) (coef* price *1f);
			org.andengine.entity.text.b_2 textSleep = new org.andengine.entity.text.b_2(ScreenLayout.titleX, ScreenLayout.titleY, nameFont, "Update Sleep Place!", 18, bufferManager);
			textSleep.a_(ScreenLayout.titleX-textSleep.j()/2, ScreenLayout.titleY);
			scene.b((org.andengine.entity.b_2)textSleep);
		}
		
		int light = db.getSelectedLevel(tag);
		
		
		
		int priceOut = price;
		// The one-step price applies unless the stored sub-level equals the current threshold or
		// lastLevelReached is set, in which case fullPrice is charged; tag 2 at level 0 with
		// sub-level 15 is charged 0.5 * 1 * 60 = 30.
		if((db.getSelectedSubLevel(tag) == BirdConfig.levelThresholds[light]) || (lastLevelReached)){
			priceOut = fullPrice;
		}
		
		org.andengine.entity.text.b_2 priceText = new org.andengine.entity.text.b_2(ScreenLayout.priceX, ScreenLayout.priceY, numberFont, ""+priceOut, 5, bufferManager);
		priceText.a(5);
		scene.b((org.andengine.entity.b_2)priceText);
		
		
		org.andengine.entity.text.b_2 text2 = new org.andengine.entity.text.b_2(ScreenLayout.currentLabelX, ScreenLayout.currentLabelY, nameFont, "Current", 8, bufferManager);
		scene.b((org.andengine.entity.b_2)text2);
		org.andengine.entity.text.b_2 text3 = new org.andengine.entity.text.b_2(ScreenLayout.nextLabelX, ScreenLayout.nextLabelY, nameFont, "Next", 5, bufferManager);
		scene.b((org.andengine.entity.b_2)text3);
		
		int scoreValue = db.getLevelCost(tag,false);
		int scoreValueNext = db.getNextLevelCost(tag,lastLevelReached);
		
		// By default the target is one sub-level further on the same level.
		final int nextLevel = db.getSelectedLevel(tag) ;
		
		final int nextSubLevel = db.getSelectedSubLevel(tag) +1;
		
		int levelSet = nextLevel;
		int subLevelSet = nextSubLevel;
		
		// When lastLevelReached is set, the target moves straight to sub-level 1 of the next
		// level.
		if(lastLevelReached){
			levelSet = level+1;
			subLevelSet = 1;
		}
		if(levelSet< level){
			levelSet = level;
			subLevelSet = subLevel + 1;
		}
		
		// Each step reads the stored sub-level of the next level; only a purchase stores the new
		// selected level. The loop stops only once the read value fits the threshold.
		while(subLevelSet> BirdConfig.levelThresholds[levelSet] ){
			// For example, level 0 with sub-level 15 gives a target of 16, which is above 15, so
			// levelSet becomes 1 and subLevelSet takes the value stored for level 1; if that is at
			// most 25, the loop ends. If levelSet reaches 3, the threshold lookup throws.
			levelSet++;
			subLevelSet = db.getSubLevelAt(tag, levelSet);
		}
		 
		if(levelSet == level){
			if(subLevelSet >  BirdConfig.levelThresholds[level])
			{
				levelSet = level + 1;
				subLevelSet = 1;
			}
		}
		
		
		

		String levelMaxStrNext = ""+BirdConfig.levelThresholds[levelSet] ;
		if(levelMax>1000){
			levelMaxStrNext = "...";
		}	
		 
		// priceOut is reassigned above, so this final copy is what the anonymous handler can
		// capture.
		final int chargedPrice = priceOut;
		h arrowSprite = new h(ScreenLayout.arrowX, ScreenLayout.arrowY, arrowTexture,bufferManager);
		scene.b((org.andengine.entity.b_2)arrowSprite);
	    // The current item uses level and the target item uses levelSet, so each texture array
	    // needs at least levelSet + 1 entries.
	    if(tag==2){
			h currentSprite = new h(ScreenLayout.currentItemX, ScreenLayout.currentItemY, foodTextures[level],bufferManager);
			h nextSprite = new h(ScreenLayout.nextItemX, ScreenLayout.nextItemY, foodTextures[levelSet],bufferManager);
			scene.b((org.andengine.entity.b_2)currentSprite);
			scene.b((org.andengine.entity.b_2)nextSprite);	    
	    }
	    if(tag==1){
			h currentSprite = new h(ScreenLayout.currentItemX, ScreenLayout.currentItemY, learnTextures[level],bufferManager);
			h nextSprite = new h(ScreenLayout.nextItemX, ScreenLayout.nextItemY, learnTextures[levelSet],bufferManager);
			scene.b((org.andengine.entity.b_2)currentSprite);
			scene.b((org.andengine.entity.b_2)nextSprite);	    
	    }
	    
	    if(tag==3){
			h currentSprite = new h(ScreenLayout.currentItemX, ScreenLayout.currentItemY, drinkTextures[level],bufferManager);
			h nextSprite = new h(ScreenLayout.nextItemX, ScreenLayout.nextItemY, drinkTextures[levelSet],bufferManager);
			scene.b((org.andengine.entity.b_2)currentSprite);
			scene.b((org.andengine.entity.b_2)nextSprite);	    
	    }
	    
	    if(tag==4){
			h currentSprite = new h(ScreenLayout.currentItemX, ScreenLayout.currentItemY, sleepTextures[level],bufferManager);
			h nextSprite = new h(ScreenLayout.nextItemX, ScreenLayout.nextItemY, sleepTextures[levelSet],bufferManager);
			scene.b((org.andengine.entity.b_2)currentSprite);
			scene.b((org.andengine.entity.b_2)nextSprite);	    
	    }
	    
	    // Both labels, and the two progress texts further down, are added only when the target
	    // stays on the current level.
	    if(levelSet== level){
			h label1Sprite = new h(ScreenLayout.firstLabelX, ScreenLayout.firstLabelY, labelTexture,bufferManager);
			h label2Sprite = new h(ScreenLayout.secondLabelX, ScreenLayout.secondLabelY, labelTexture,bufferManager);
			scene.b((org.andengine.entity.b_2)label1Sprite);
			scene.b((org.andengine.entity.b_2)label2Sprite);
	    }
		   
		h star1Sprite = new h(ScreenLayout.firstStarX, ScreenLayout.firstStarY, starTexture,bufferManager);
		h star2Sprite = new h( ScreenLayout.secondStarX, ScreenLayout.secondStarY, starTexture,bufferManager);
		scene.b((org.andengine.entity.b_2)star1Sprite);
		scene.b((org.andengine.entity.b_2)star2Sprite);
		
	 	org.andengine.entity.text.b_2 text4 = new org.andengine.entity.text.b_2( ScreenLayout.currentScoreX, ScreenLayout.currentScoreY, nameFont, "+"+scoreValue, 7, bufferManager);
		scene.b((org.andengine.entity.b_2)text4);
		
		org.andengine.entity.text.b_2 text5 = new org.andengine.entity.text.b_2( ScreenLayout.nextScoreX, ScreenLayout.nextScoreY, nameFont, "+"+scoreValueNext, 7, bufferManager);
		scene.b((org.andengine.entity.b_2)text5);
		 
		// Shows the stored sub-level over the current threshold, such as "5/15", beside the
		// target's "6/15".
		org.andengine.entity.text.b_2 lbSprite = new org.andengine.entity.text.b_2( ScreenLayout.currentProgressX, ScreenLayout.currentProgressY, nameFont, ""+subLevel+"/"+levelMaxStr, 15, bufferManager);
		lbSprite.a_(ScreenLayout.currentProgressX - lbSprite.j()/2, ScreenLayout.currentProgressY);
		org.andengine.entity.text.b_2 lb2Sprite = new org.andengine.entity.text.b_2( ScreenLayout.nextProgressX, ScreenLayout.nextProgressY, nameFont, ""+subLevelSet+"/"+levelMaxStrNext, 15, bufferManager);
		lb2Sprite.a_(ScreenLayout.nextProgressX - lb2Sprite.j()/2, ScreenLayout.nextProgressY);
		 if(level==levelSet){
		scene.b((org.andengine.entity.b_2)lbSprite);
		scene.b((org.andengine.entity.b_2)lb2Sprite);
		 }

		
		// These final copies of the computed target are what the button handler reads after
		// showUpgrade returns.
		final int targetLevel = levelSet;
		final int targetSubLevel = subLevelSet;
		// If the pending requirement exceeds db.getLevel(0), reports -100. Otherwise, if
		// coins cover the price, it pays and reports the remainder; if not, it reports the
		// shortfall. Example: price 65 with 100 reports 35; with 40 it reports 25.
		upgradeButton.a(new org.andengine.entity.f.e(){
			@Override
			public void a(org.andengine.entity.f.d pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// A requirement applies only when entering a new level at sub-level 1: level 1
				// uses foodSteps[tag] and any other level uses playSteps[tag]. Tag 2 moving to
				// level 2 needs 10, which is compared with db.getLevel(0).
				int levelPending=0;
				if(targetSubLevel==1){
					if(targetLevel==1){
						levelPending = BirdConfig.foodSteps[tag];
					}else{
						levelPending = BirdConfig.playSteps[tag];
					}
				}
				
				// In this branch the second onChange argument is the requirement, not the tag that
				// a purchase reports.
				if(levelPending>db.getLevel(0)){
					sounds. playClick(true);
					listener.onChange(-100, levelPending);
				} else if(coins >= chargedPrice){
					sounds.playCoinsLose(true);
					// This runs before setSelectedLevel, so getSelectedLevel still returns the old
					// level; when moving up, db.setSubLevel is first given the old level's
					// threshold.
					if((targetLevel > db.getSelectedLevel(tag)) ){
						db.setSubLevel(tag, BirdConfig.levelThresholds[db.getSelectedLevel(tag)]);
					}
					// The stored level is only ever raised here, never lowered.
					if((targetLevel > db.getLevel(tag)) ){
						db.setLevel(tag, targetLevel);					
					}
					
					// The selection and sub-level are written only after the coin check passes, so
					// a shortfall leaves db unchanged.
					db.setSelectedLevel(tag, targetLevel);
					db.setSubLevel(tag, targetSubLevel);
					listener.onChange(coins-chargedPrice, tag);		
			 }else{ 					
					listener.onReset(chargedPrice-coins , chargedPrice);
				}
			}
    
		});
		cancelButton.a(new org.andengine.entity.f.e(){
			@Override
			public void a(org.andengine.entity.f.d pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {		
				// Cancel uses the same onReset callback as a shortfall, with both values set to
				// zero.
				listener.onReset(0,0);				
			}			
		});
		
	}

	public void clear() {
		scene.U();
	}

	public org.andengine.entity.d.e getScene() {		
		return scene;
	}

}
