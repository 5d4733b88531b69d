/*
 * Builds a five-star rating prompt on an AndEngine scene and reports the chosen rating to an
 * ActionListener supplied by the caller. The calls must run in order: loadTextures fills one atlas
 * with regions drawn from SVG assets, createScene makes the scene and both buttons from those
 * regions, and buildEntities adds the overlay, panel, texts, icon and stars and wires every touch
 * handler. The rating field is the shared state: star taps change it through setRating, and the OK
 * handler reads it at the moment of the tap. getScene and resetScene work on whichever scene the
 * last createScene call made.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

public class RateUsDialog {
	
	/**
	 * Set only in createScene, so getScene returns null and buildEntities and resetScene fail
	 * before that call.
	 */
	private org.andengine.entity.d.b.a_2 scene;
	private org.andengine.entity.f.d cancelButton;
	private ButtonSprite okButton;
	/**
	 * The five stroke stars take the taps, and each one sets the rating to its own position, 1 to
	 * 5.
	 */
	private org.andengine.entity.f.d starStroke1;
	private org.andengine.entity.f.d starStroke2;
	private org.andengine.entity.f.d starStroke3;
	private org.andengine.entity.f.d starStroke4;
	private org.andengine.entity.f.d starStroke5;
	/**
	 * The gold stars sit at the same positions as the strokes and are added after them. They get
	 * no handler and are switched only by setRating through a(true) or a(false).
	 */
	private org.andengine.entity.f.d goldStar1;
	private org.andengine.entity.f.d goldStar2;
	private org.andengine.entity.f.d goldStar3;
	private org.andengine.entity.f.d goldStar4;
	private org.andengine.entity.f.d goldStar5;

	private org.andengine.opengl.texture.e textureSource;
	private org.andengine.opengl.texture.atlas.a.c textureAtlas;
	private org.andengine.opengl.texture.b.b_2 rectangleTexture;
	private org.andengine.opengl.texture.b.b_2 birdIconTexture;
	private org.andengine.opengl.texture.b.b_2 shopArrowTexture;
	private org.andengine.opengl.texture.b.b_2 starGoldTexture, starStrokeGoldTexture, starTexture;
	private org.andengine.opengl.texture.b.c okButtonTexture, cancelTexture;

	private Context context;

	public RateUsDialog() {
	}

	public void loadTextures(Context context, org.andengine.opengl.texture.e textureSource) {
		this.textureSource = textureSource;
		// Only the application context is kept, so the dialog holds no reference to the context
		// object passed in.
		this.context = context.getApplicationContext();

		// The atlas scales with the screen: with shortSideScale 2 and longSideScale 1.5 it becomes
		// 1300 by 675.
		int textureAtlasWidth = (int) (650 * ScreenLayout.shortSideScale);
		int textureAtlasHeight = (int) (450 * ScreenLayout.longSideScale);

		// Every region below is requested from this one atlas, and buildAtlas runs only after the
		// last request.
		textureAtlas = AssetLoader.createNearestAtlas(this.textureSource, textureAtlasWidth, textureAtlasHeight);

		rectangleTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/little_rectangle_2.svg", Math.round(ScreenLayout.littleRectangleWidth),
				Math.round(ScreenLayout.littleRectangleHeight));
		// The width is twice the button width and the region is split by the arguments 2 and 1.
		// createScene reads entries 0 and 1 of it, and the cancel texture is built the same way.
		okButtonTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/ok_button_no_dollar.svg", Math.round(ScreenLayout.okButtonWidth) * 2,
				Math.round(ScreenLayout.okButtonHeight), 2, 1);
		cancelTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/cancel.svg", Math.round(ScreenLayout.cancelButtonWidth) * 2,
				Math.round(ScreenLayout.cancelButtonHeight), 2, 1);
		starTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/star.svg", Math.round(ScreenLayout.starWidth),
				Math.round(ScreenLayout.starHeight));
		birdIconTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/bird_icon_fun.svg", Math.round(ScreenLayout.birdIconWidth),
				Math.round(ScreenLayout.birdIconHeight));
		shopArrowTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/shop_arrow.svg", Math.round(ScreenLayout.shopArrowWidth),
				Math.round(ScreenLayout.shopArrowHeight));
		// Both gold star textures are 9/6 of the small star size, so a smallStarWidth of 40 gives
		// 60.
		starStrokeGoldTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/star_stroke_gold.svg",
				Math.round(ScreenLayout.smallStarWidth * 9f / 6f), Math.round(ScreenLayout.smallStarHeight * 9f / 6f));
		starGoldTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(textureAtlas, this.context, "bird/gfx/star_gold_2.svg",
				Math.round(ScreenLayout.smallStarWidth * 9f / 6f), Math.round(ScreenLayout.smallStarHeight * 9f / 6f));

		AssetLoader.buildAtlas(textureAtlas);

	}

	/**
	 * Needs loadTextures first, because both buttons take entries 0 and 1 of the button textures.
	 * Each call creates a new scene and replaces the one held before.
	 */
	public void createScene(org.andengine.engine.a.a_2 engine, org.andengine.opengl.a.f vertexBuffer) {
		scene = new org.andengine.entity.d.b.a_2(engine);

		okButton = new ButtonSprite(ScreenLayout.rateOkButtonX, ScreenLayout.rateButtonsY, okButtonTexture.a(0), okButtonTexture.a(1), vertexBuffer);
		cancelButton = new org.andengine.entity.f.d(ScreenLayout.rateCancelButtonX, ScreenLayout.rateButtonsY, cancelTexture.a(0), cancelTexture.a(1), vertexBuffer);

		// Entities are loaded in "buildEntities" method
	}

	public void buildEntities(org.andengine.opengl.a.f vertexBuffer, BirdDatabaseHelper helper, org.andengine.opengl.font.a_2 smallFont, org.andengine.opengl.font.a_2 titleFont, org.andengine.opengl.font.a_2 buttonFont,
                              org.andengine.opengl.texture.b.b_2[] gameOverIcons, org.andengine.opengl.texture.b.b_2[] duckperlBlackBig, org.andengine.opengl.texture.b.b_2[] duckperlGreen, org.andengine.opengl.texture.b.b_2[] duckperlRed,
                              final ActionListener dialog) {

		// Called before any entity or handler is added to the scene.
		scene.C();

		scene.b((org.andengine.entity.d.d) okButton);
		okButton.B();

		scene.b((org.andengine.entity.d.d) cancelButton);
		cancelButton.B();

		scene.e(true);
		scene.d(false);

		// Spans the whole shortSidePixels by longSidePixels area with i(0.88f) and a(0, 0, 0), and
		// it is added before every other entity.
		org.andengine.entity.c.a_2 rect = new org.andengine.entity.c.a_2(0, 0, ScreenLayout.shortSidePixels, ScreenLayout.longSidePixels, vertexBuffer);
		rect.i(0.88f);
		rect.a(0, 0, 0);

		scene.b((org.andengine.entity.b_2) rect);

		// The panel height is 30/42 of rateDialogHeight, so 420 becomes 300.
		org.andengine.entity.c.a_2 rateRect = new org.andengine.entity.c.a_2(ScreenLayout.rateDialogX, ScreenLayout.rateDialogY, Math.round(ScreenLayout.rateDialogWidth), Math.round(ScreenLayout.rateDialogHeight * 30f / 42f), vertexBuffer);
		rateRect.c(org.andengine.util.c.a_2.a);
		scene.b((org.andengine.entity.b_2) rateRect);

		// Added after rateRect, and rateText is added after it.
		scene.b((org.andengine.entity.b_2) okButton);
		scene.a((org.andengine.entity.d.d) okButton);

		org.andengine.entity.text.b_2 rateText = new org.andengine.entity.text.b_2(ScreenLayout.defaultTextX, ScreenLayout.defaultTextY, buttonFont, "RATE", 24, vertexBuffer);
		// With rateOkButtonX 100, okButtonWidth 200 and j() 80, the x becomes 100 + 100 − 40 =
		// 160. The y uses okButtonHeight and h() in the same way.
		rateText.a_(ScreenLayout.rateOkButtonX + ScreenLayout.okButtonWidth / 2 - rateText.j() / 2, ScreenLayout.rateButtonsY + ScreenLayout.okButtonHeight / 2 - rateText.h() / 2);
		scene.b((org.andengine.entity.b_2) rateText);

		scene.b((org.andengine.entity.b_2) cancelButton);
		scene.a((org.andengine.entity.d.d) cancelButton);

		org.andengine.entity.text.b_2 promptText = new org.andengine.entity.text.b_2(ScreenLayout.ratePromptX, ScreenLayout.ratePromptY, smallFont, "Please, rate us", 275, vertexBuffer);
		// The x is ratePromptX minus half of j(): 360 and 200 give 260. reviewText and
		// rateStarsText are placed by the same rule.
		promptText.a_(ScreenLayout.ratePromptX - promptText.j() / 2, ScreenLayout.ratePromptY);
		scene.b((org.andengine.entity.b_2) promptText);

		org.andengine.entity.text.b_2 reviewText = new org.andengine.entity.text.b_2(ScreenLayout.reviewPromptX, ScreenLayout.reviewPromptY, smallFont, "or write your review", 275, vertexBuffer);
		reviewText.a_(ScreenLayout.reviewPromptX - reviewText.j() / 2, ScreenLayout.reviewPromptY);
		scene.b((org.andengine.entity.b_2) reviewText);

		org.andengine.entity.text.b_2 rateStarsText = new org.andengine.entity.text.b_2(ScreenLayout.rateTitleX, ScreenLayout.rateTitleY, titleFont, "RATE US 5 STARS!", 55, vertexBuffer);
		scene.b((org.andengine.entity.b_2) rateStarsText);
		// Unlike the other texts, this one is moved after it has been added to the scene.
		rateStarsText.a_(ScreenLayout.rateTitleX - rateStarsText.j() / 2, ScreenLayout.rateTitleY);

		org.andengine.entity.f.h birdIcon = new org.andengine.entity.f.h(ScreenLayout.birdIconX, ScreenLayout.birdIconY, birdIconTexture, vertexBuffer);
		scene.b((org.andengine.entity.b_2) birdIcon);

		// rating is read from this instance at each tap, so the listener gets the value left by
		// the last star tap. Right after a build that value is 5.
		okButton.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				dialog.onAction(rating);
			}
		});

		// Cancel calls the no-argument onAction, so no rating reaches the listener.
		cancelButton.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				dialog.onAction();
			}
		});

		// All five strokes share one texture region and starsY, and only their x differs.
		starStroke1 = new org.andengine.entity.f.d(ScreenLayout.star1X, ScreenLayout.starsY, starStrokeGoldTexture, vertexBuffer);
		starStroke2 = new org.andengine.entity.f.d(ScreenLayout.star2X, ScreenLayout.starsY, starStrokeGoldTexture, vertexBuffer);
		starStroke3 = new org.andengine.entity.f.d(ScreenLayout.star3X, ScreenLayout.starsY, starStrokeGoldTexture, vertexBuffer);
		starStroke4 = new org.andengine.entity.f.d(ScreenLayout.star4X, ScreenLayout.starsY, starStrokeGoldTexture, vertexBuffer);
		starStroke5 = new org.andengine.entity.f.d(ScreenLayout.star5X, ScreenLayout.starsY, starStrokeGoldTexture, vertexBuffer);
		
		goldStar1 = new org.andengine.entity.f.d(ScreenLayout.star1X, ScreenLayout.starsY, starGoldTexture, vertexBuffer);
		goldStar2 = new org.andengine.entity.f.d(ScreenLayout.star2X, ScreenLayout.starsY, starGoldTexture, vertexBuffer);
		goldStar3 = new org.andengine.entity.f.d(ScreenLayout.star3X, ScreenLayout.starsY, starGoldTexture, vertexBuffer);
		goldStar4 = new org.andengine.entity.f.d(ScreenLayout.star4X, ScreenLayout.starsY, starGoldTexture, vertexBuffer);
		goldStar5 = new org.andengine.entity.f.d(ScreenLayout.star5X, ScreenLayout.starsY, starGoldTexture, vertexBuffer);
		
		// The strokes are added first, so each gold star is added after the stroke at its
		// position.
		scene.b((org.andengine.entity.b_2) starStroke1);
		scene.b((org.andengine.entity.b_2) starStroke2);
		scene.b((org.andengine.entity.b_2) starStroke3);
		scene.b((org.andengine.entity.b_2) starStroke4);
		scene.b((org.andengine.entity.b_2) starStroke5);
		scene.b((org.andengine.entity.b_2) goldStar1);
		scene.b((org.andengine.entity.b_2) goldStar2);
		scene.b((org.andengine.entity.b_2) goldStar3);
		scene.b((org.andengine.entity.b_2) goldStar4);
		scene.b((org.andengine.entity.b_2) goldStar5);
		
		// Each stroke handler passes its fixed position to setRating, and setRating decides
		// whether that sets the rating or lowers it.
		starStroke1.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				setRating(1);
			}
		});
		
		starStroke2.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				setRating(2);
			}
		});
		
		starStroke3.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				setRating(3);
			}
		});
		starStroke4.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				setRating(4);
			}
		});
		starStroke5.a(new org.andengine.entity.f.e() {

			@Override
			public void a(org.andengine.entity.f.d pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				setRating(5);
			}
		});
		// Only the five strokes go to scene.a. The gold stars that share their positions are never
		// passed to it.
		scene.a((org.andengine.entity.d.d) starStroke1);
		scene.a((org.andengine.entity.d.d) starStroke2);
		scene.a((org.andengine.entity.d.d) starStroke3);
		scene.a((org.andengine.entity.d.d) starStroke4);
		scene.a((org.andengine.entity.d.d) starStroke5);
		// Runs last because setRating dereferences all five gold stars. rating is cleared first, so
		// every build opens with five stars, also after an earlier dialog left it at 5.
		rating = 0;
		setRating(5);
		
	}
	
	/**
	 * Stays between 0 and 5: setRating is only called with 1 to 5 and can lower that value by one.
	 */
	int rating;

	// Tapping the star of the current rating lowers the rating by one
	final void setRating(int rating){
		// With rating 3, a tap on star 3 gives 2 and a second tap gives 3 again. A tap on star 5
		// gives 5.
		if (this.rating==rating){
			this.rating = rating-1;
		} else {
			this.rating = rating;
		}
		
		// All five get a(false) first, then stars 1 up to the rating get a(true). For example,
		// rating 3 leaves stars 4 and 5 at false, and rating 0 leaves all five at false.
		goldStar1.a(false);
		goldStar2.a(false);
		goldStar3.a(false);
		goldStar4.a(false);
		goldStar5.a(false);
		
		if (this.rating>0){
			goldStar1.a(true);
		}
		if (this.rating>1){
			goldStar2.a(true);
		}
		if (this.rating>2){
			goldStar3.a(true);
		}
		if (this.rating>3){
			goldStar4.a(true);
		}
		if (this.rating>4){
			goldStar5.a(true);
		}
		
	}
	

	/**
	 * Calls scene.U() on the scene from createScene and leaves rating and the entity fields
	 * unchanged.
	 */
	public void resetScene() {
		scene.U();
	}

	/**
	 * Returns the object created in createScene, typed as d.e. It is null if createScene has not
	 * run.
	 */
	public org.andengine.entity.d.e getScene() {
		return scene;
	}
}
