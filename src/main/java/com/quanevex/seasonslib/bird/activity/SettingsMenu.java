/*
 * Builds a settings screen with four rows (achievement, leaderboard, sound and game service) whose
 * buttons call showAchievements or showLeaderboards, start sign-in or sign-out, or flip the stored
 * sound flag. The calls must come in order: initResources loads two fonts and all SVG textures
 * into one atlas, createScene makes the scene, and createMenu fills it. getScene then hands the
 * scene out. Sound presses, sign-in results and the sign-out press end in updateButtons, which
 * reads sign-in state from the GameHelper and sound state from the BirdDatabaseHelper, so each
 * on/off pair offers the button that flips the current state.
 */
package com.quanevex.seasonslib.bird.activity;

import static com.quanevex.seasonslib.bird.activity.ScreenLayout.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import com.quanevex.seasonslib.bird.signin.GameHelper;
import com.quanevex.seasonslib.bird.signin.SignInListener;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;
import org.andengine.entity.f.h;

public class SettingsMenu {
	/**
	 * Receives onAction(-1) at the start of most button handlers, before any game-service call is
	 * made.
	 */
	ActionListener	listener;
	/**
	 * Queried with isSignedIn by the achievement, leaderboard, sign-in and sign-out handlers and
	 * by updateButtons; the screen keeps no sign-in flag of its own.
	 */
	GameHelper	gameService;
	/**
	 * The sound flag is read and written only through this object: the two sound buttons write it
	 * with setSoundOn and updateButtons reads it back.
	 */
	BirdDatabaseHelper soundSettings;
	
	private ButtonSprite achievementButton;
	private ButtonSprite leaderboardButton;
	private ButtonSprite signInButton;
	private ButtonSprite signOutButton;
	private ButtonSprite soundOnButton;
	private ButtonSprite soundOffButton;
	
	private org.andengine.opengl.texture.b.c viewTexture;  // button texture
	private org.andengine.opengl.texture.b.c signInTexture;
	private org.andengine.opengl.texture.b.c signOutTexture;
	private org.andengine.opengl.texture.b.c soundOnTexture;
	private org.andengine.opengl.texture.b.c soundOffTexture;
	private org.andengine.opengl.texture.b.b_2 signTexture;
	private org.andengine.opengl.texture.b.b_2 achievementTexture;
	private org.andengine.opengl.texture.b.b_2 leaderboardTexture;
	private org.andengine.opengl.texture.b.b_2 soundTexture;
	private org.andengine.opengl.texture.b.b_2 soundOverTexture;
	private org.andengine.opengl.texture.b.b_2 menuBlockTexture;
	
	/**
	 * Kept as a field, unlike the other row icons, because updateButtons toggles it with the sound
	 * flag: it is passed true when sound is off and false when sound is on.
	 */
	private h soundOverIcon;
	
	private h[] blockRow1 = new h[3];
	private h[] blockRow2 = new h[3];
	private h[] blockRow3 = new h[3];
	private h[] blockRow4 = new h[3];
	
	private org.andengine.opengl.texture.atlas.a.c svgAtlas;
	private org.andengine.opengl.texture.e  textureManager;
    private org.andengine.opengl.font.a_2 regularFont;
    private org.andengine.opengl.font.a_2 boldFont;
    private org.andengine.opengl.font.c fontLibrary;	
	
	private Context context;
	/**
	 * Null until createScene runs; createMenu, updateButtons and getScene all use it, so none of
	 * them may run earlier.
	 */
	private org.andengine.entity.d.b.a_2 scene;
	
	protected void initResources(final Context context, final org.andengine.opengl.texture.e textureManager, final org.andengine.opengl.font.c fontLibrary,
			ActionListener listener, GameHelper service, BirdDatabaseHelper settings)  {
		
        this.soundSettings = settings;
        this.gameService = service;	
		this.listener = listener;
		
		this.textureManager = textureManager;
		this.fontLibrary = fontLibrary;

		// The application context is stored rather than the caller's, so the texture loaders below
		// hold a context that is not tied to one activity's lifecycle.
		this.context = context.getApplicationContext();

		// Both fonts take the texture size and fontSize from ScreenLayout and differ in typeface
		// style; the regular one also passes a colour. Each is followed at once by d().
		boldFont = org.andengine.opengl.font.b_2.a(this.fontLibrary, this.textureManager,
            (int) fontTextureWidth, (int) fontTextureHeight, org.andengine.opengl.texture.f.b, 
            Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.BOLD),
            fontSize);
		boldFont.d();
		
	    // Standard font
        regularFont = org.andengine.opengl.font.b_2.a(this.fontLibrary, this.textureManager,
            (int) fontTextureWidth, (int) fontTextureHeight, org.andengine.opengl.texture.f.b, 
            Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.NORMAL),
            fontSize, 0xFF111111);
        regularFont.d();
        
        // The atlas scales with the screen: for example, shortSideScale 0.5 and longSideScale 1.0
        // give a 600 by 600 atlas, which must hold every texture loaded below.
        this.svgAtlas = AssetLoader.createNearestAtlas(this.textureManager, (int)(1200 * shortSideScale), (int)(600 * longSideScale));
		// The five button textures pass the extra arguments 2, 1, and createMenu later takes
		// regions 0 and 1 of each for a ButtonSprite; the six icon and block textures pass only a
		// size. Sizes are rounded, so a viewWidth of 99.6 becomes 100.
		viewTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_btn_view.svg", Math.round(viewWidth), Math.round(viewHeight), 2, 1);		
		soundOnTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_btn_on.svg", Math.round(soundOnWidth), Math.round(soundOnHeight), 2, 1);		
		soundOffTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_btn_off.svg", Math.round(soundOffWidth), Math.round(soundOffHeight), 2, 1);		
		signInTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_btn_signin.svg", Math.round(signInWidth), Math.round(signInHeight), 2, 1);		
		// Uses the sign-in dimensions, so the sign-in and sign-out buttons have the same size and
		// can swap in the same slot.
		signOutTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_btn_signout.svg", Math.round(signInWidth), Math.round(signInHeight), 2, 1);		
		signTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_sign.svg", Math.round(signWidth), Math.round(signHeight));
		achievementTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_achieve.svg", Math.round(achieveWidth), Math.round(achieveHeight));
		leaderboardTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_leader.svg", Math.round(leaderWidth), Math.round(leaderHeight));
		soundTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_sound.svg", Math.round(soundWidth), Math.round(soundHeight));
		soundOverTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/settings_sound_over.svg", Math.round(soundOverWidth), Math.round(soundOverHeight));
		menuBlockTexture = org.andengine.extension.svg.b.a.a.a.a_2.a(
				svgAtlas, this.context, "bird/gfx/menu_block2.svg", Math.round(menuBlockWidth), Math.round(menuBlockHeight));		


		// Called once, after every texture has been placed into svgAtlas.
		AssetLoader.buildAtlas(svgAtlas);
		
	}
	
	/**
	 * Replaces the scene field with a new scene built on the camera. This must run before
	 * createMenu, which calls into scene on its first line.
	 */
	public void createScene(org.andengine.engine.a.a_2 camera, org.andengine.opengl.a.f pVertexBufferObjectManager)  {
        this.scene = new org.andengine.entity.d.b.a_2(camera);		
	}
	
	/**
	 * Needs initResources for the fonts and textures and createScene for the scene. The blocks,
	 * labels and icons are made anew on each call.
	 */
	public void createMenu(org.andengine.opengl.a.f pVertexBufferObjectManager, final Activity activity)	{

		scene.C();
		scene.e(true);
		scene.d(false);
		
		// Spans from the origin over shortSidePixels by longSidePixels. The blocks and labels
		// below are passed to its b(), and it is passed to the scene's b().
		final org.andengine.entity.c.a_2 background = new org.andengine.entity.c.a_2(0, 0, shortSidePixels, longSidePixels, pVertexBufferObjectManager);
		background.a(0.952f, 0.952f, 0.952f);
		scene.b((org.andengine.entity.b_2) background);
		
		// All four blocks share menuBlockTexture; only their ScreenLayout positions differ.
		h achieveBlock = new h(achieveRowX, achieveRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.b(achieveBlock);

		h leaderBlock = new h(leaderRowX, leaderRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.b(leaderBlock);

		h soundBlock = new h(soundRowX, soundRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.b(soundBlock);

		h serviceBlock = new h(serviceRowX, serviceRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.b(serviceBlock);

		// Each label is shifted left by half of text.j(): with a row x of 20, textOffsetX of 100
		// and j() of 80, x is 20 + 100 - 40 = 80.
		org.andengine.entity.text.b_2 text = new org.andengine.entity.text.b_2(1, 1, regularFont, "Achievement", 24, pVertexBufferObjectManager);
		text.a_(achieveRowX + textOffsetX - text.j()/2, achieveRowY + textOffsetY);
		background.b(text);

		text = new org.andengine.entity.text.b_2(1, 1, regularFont, "Leaderboard", 24, pVertexBufferObjectManager);
		text.a_(leaderRowX + textOffsetX - text.j()/2, leaderRowY + textOffsetY);
		background.b(text);

		text = new org.andengine.entity.text.b_2(1, 1, regularFont, "Sound", 24, pVertexBufferObjectManager);
		text.a_(soundRowX + textOffsetX - text.j()/2, soundRowY + textOffsetY);
		background.b(text);

		text = new org.andengine.entity.text.b_2(1, 1, regularFont, "Game service", 24, pVertexBufferObjectManager);
		text.a_(serviceRowX + textOffsetX - text.j()/2, serviceRowY + textOffsetY);
		background.b(text);

		// The row icons go to their block's b(), while the labels went to background.
		achieveBlock.b(new h(achieveIconX, achieveIconY, achievementTexture, pVertexBufferObjectManager));

		leaderBlock.b(new h(leaderIconX, leaderIconY, leaderboardTexture, pVertexBufferObjectManager));

		soundBlock.b(new h(soundIconX, soundIconY, soundTexture, pVertexBufferObjectManager));

		soundOverIcon = new h(soundOverIconX, soundOverIconY, soundOverTexture, pVertexBufferObjectManager);
		soundBlock.b(soundOverIcon);

		serviceBlock.b(new h(signIconX, signIconY, signTexture, pVertexBufferObjectManager));

		// On a repeat createMenu call, the previous buttons are still in these fields. Each gets
		// B() and is passed to scene.b before it is replaced. On the first call all six are null
		// and these blocks are skipped.
		if(this.achievementButton != null) 
		{
			this.achievementButton.B();
			scene.b((org.andengine.entity.d.d) this.achievementButton);
		}
		
		if(this.leaderboardButton != null) 
		{
			this.leaderboardButton.B();
			scene.b((org.andengine.entity.d.d) this.leaderboardButton);
		}

		if(this.soundOnButton != null) 
		{
			this.soundOnButton.B();
			scene.b((org.andengine.entity.d.d) this.soundOnButton);
		}

		if(this.soundOffButton != null) 
		{
			this.soundOffButton.B();
			scene.b((org.andengine.entity.d.d) this.soundOffButton);
		}

		if(this.signOutButton != null) 
		{
			this.signOutButton.B();
			scene.b((org.andengine.entity.d.d) this.signOutButton);
		}

		if(this.signInButton != null) 
		{
			this.signInButton.B();
			scene.b((org.andengine.entity.d.d) this.signInButton);
		}

		
		// If the user is not signed in, a tap starts signIn instead. signIn's callbacks only
		// refresh the buttons, so achievements are not shown after a successful sign-in until the
		// next tap.
		this.achievementButton = new ButtonSprite(buttonWidth, buttonHeight, viewTexture.a(0), viewTexture.a(1),pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) achievementButton);
		this.achievementButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {
					gameService.showAchievements(activity);
				}
				else {
					signIn();
				}
			}
		});
		achieveBlock.b(achievementButton);
		
		this.leaderboardButton = new ButtonSprite(buttonWidth, buttonHeight, viewTexture.a(0), viewTexture.a(1), pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) leaderboardButton);
		this.leaderboardButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {	
					gameService.showLeaderboards(activity);
				}
				else {
					signIn();
				}
			}
		});
		leaderBlock.b(leaderboardButton);

		// Writes the flag first and then calls updateButtons, which reads it back to choose the
		// visible sound button.
		this.soundOnButton = new ButtonSprite(buttonWidth, buttonHeight, soundOnTexture.a(0), soundOnTexture.a(1), pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) soundOnButton);
		this.soundOnButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				soundSettings.setSoundOn(true);
				updateButtons();
			}
		});
		soundBlock.b(soundOnButton);		

		this.soundOffButton = new ButtonSprite(buttonWidth, buttonHeight, soundOffTexture.a(0), soundOffTexture.a(1), pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) soundOffButton);
		this.soundOffButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				soundSettings.setSoundOn(false);
				updateButtons();
			}
		});
		soundBlock.b(soundOffButton);		

		// updateButtons runs whether or not signOut was called, so the sign-in/sign-out pair is
		// resynced either way.
		this.signOutButton = new ButtonSprite(buttonWidth, buttonHeight, signOutTexture.a(0), signOutTexture.a(1), pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) signOutButton);
		this.signOutButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {
					gameService.signOut();
				}	
				updateButtons();
			}
		});
		serviceBlock.b(signOutButton);

		// The isSignedIn guard means a stale sign-in button, shown while already signed in, does
		// not start a second connect.
		this.signInButton = new ButtonSprite(buttonWidth, buttonHeight, signInTexture.a(0), signInTexture.a(1), pVertexBufferObjectManager);
		scene.a((org.andengine.entity.d.d) signInButton);
		this.signInButton.a(new org.andengine.entity.f.e() {
			@Override
			public void a(final org.andengine.entity.f.d pButtonSprite, final float pTouchX, final float pTouchY) {
				 listener.onAction(-1);
				 if (!gameService.isSignedIn()) {
					 signIn();
				 }
			}
		});
		serviceBlock.b(signInButton);
		
		// Every new button was passed to scene.a above, so this call removes the hidden half of
		// each pair and sets the starting state.
		updateButtons();
		
	}

	/**
	 * Used by the sign-in button and by the achievement and leaderboard buttons when signed out.
	 * Success and failure both call updateButtons, so the buttons follow whatever state connect
	 * leaves.
	 */
	final void signIn() {
		gameService.connect(new SignInListener() {
			@Override
			public void onSignInSucceeded() {
				updateButtons();
			}
	
			@Override
			public void onSignInFailed() {
				updateButtons();
			}
		});
	}
	
	/**
	 * Needs all four toggle buttons and soundOverIcon, so it only works after createMenu. Each
	 * hidden button is also unregistered, so an invisible button cannot catch taps; a shown one is
	 * unregistered before it is registered, so repeated calls keep it registered once.
	 */
	final void updateButtons() {
		// Example: signed in with sound on leaves signOutButton and soundOffButton as the two live
		// toggles, with soundOverIcon passed false.
		if (gameService.isSignedIn()) {
			signInButton.a(false);
			scene.b((org.andengine.entity.d.d) signInButton);
			signOutButton.a(true);
			scene.b((org.andengine.entity.d.d) signOutButton);
			scene.a((org.andengine.entity.d.d) signOutButton);
		}
		else {
			signInButton.a(true);
			scene.b((org.andengine.entity.d.d) signInButton);
			scene.a((org.andengine.entity.d.d) signInButton);
			signOutButton.a(false);
			scene.b((org.andengine.entity.d.d) signOutButton);
		}
		if (soundSettings.getSoundOn()) {
			soundOverIcon.a(false);
			soundOffButton.a(true);
			scene.b((org.andengine.entity.d.d) soundOffButton);
			scene.a((org.andengine.entity.d.d) soundOffButton);
			soundOnButton.a(false);
			scene.b((org.andengine.entity.d.d) soundOnButton);
		}
		else {
			soundOverIcon.a(true);
			soundOffButton.a(false);
			scene.b((org.andengine.entity.d.d) soundOffButton);
			soundOnButton.a(true);
			scene.b((org.andengine.entity.d.d) soundOnButton);
			scene.a((org.andengine.entity.d.d) soundOnButton);
		}
	}

	
	/**
	 * Returns null before createScene has run.
	 */
	public org.andengine.entity.d.e getScene() {
		return this.scene;
	}
	
}
