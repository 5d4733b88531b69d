package com.quanevex.seasonslib.bird.activity;

import static com.quanevex.seasonslib.bird.activity.ScreenLayout.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import com.quanevex.seasonslib.bird.signin.GameHelper;
import com.quanevex.seasonslib.bird.signin.SignInListener;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import com.quanevex.seasonslib.bird.activity.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Settings screen with four rows: achievements, leaderboards, sound and game-service sign-in. Call
 * initResources, then createScene, then createMenu; updateButtons and the click handlers depend on
 * all three having run.
 */
public class SettingsMenu {
	ActionListener	listener;
	GameHelper	gameService;
	BirdDatabaseHelper soundSettings;
	
	private MenuButton achievementButton;
	private MenuButton leaderboardButton;
	private MenuButton signInButton;
	private MenuButton signOutButton;
	private MenuButton soundOnButton;
	private MenuButton soundOffButton;
	
	private TiledTextureRegion viewTexture;  // button texture
	private TiledTextureRegion signInTexture;
	private TiledTextureRegion signOutTexture;
	private TiledTextureRegion soundOnTexture;
	private TiledTextureRegion soundOffTexture;
	private ITextureRegion signTexture;
	private ITextureRegion achievementTexture;
	private ITextureRegion leaderboardTexture;
	private ITextureRegion soundTexture;
	private ITextureRegion soundOverTexture;
	private ITextureRegion menuBlockTexture;
	
	private Sprite soundOverIcon;
	
	private Sprite[] blockRow1 = new Sprite[3];
	private Sprite[] blockRow2 = new Sprite[3];
	private Sprite[] blockRow3 = new Sprite[3];
	private Sprite[] blockRow4 = new Sprite[3];
	
	private BuildableBitmapTextureAtlas svgAtlas;
	private TextureManager  fontTexture;
    private Font regularFont;
    private Font boldFont;
    private FontManager fontLibrary;	
	
	private Context context;
	private MenuScene scene;
	
	/**
	 * Loads the two fonts and every texture region this menu uses, and stores the listener, game
	 * helper and sound settings that the buttons act on.
	 */
	protected void initResources(final Context context, final TextureManager fontTexture, final FontManager fontLibrary,
			ActionListener listener, GameHelper service, BirdDatabaseHelper settings)  {
		
        this.soundSettings = settings;
        this.gameService = service;	
		this.listener = listener;
		
		this.fontTexture = fontTexture;
		this.fontLibrary = fontLibrary;

		// Keeps the application context instead of the one passed in, so this menu does not keep a
		// possibly short-lived Activity context alive.
		this.context = context.getApplicationContext();

		boldFont = FontFactory.create(this.fontLibrary, this.fontTexture,
            (int) fontTextureWidth, (int) fontTextureHeight, TextureOptions.BILINEAR, 
            Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.BOLD),
            fontSize);
		boldFont.load();
		
	    // Standard font
        regularFont = FontFactory.create(this.fontLibrary, this.fontTexture,
            (int) fontTextureWidth, (int) fontTextureHeight, TextureOptions.BILINEAR, 
            Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.NORMAL),
            fontSize, 0xFF111111);
        regularFont.load();
        
        // Every region below is packed into this single atlas, so its size must hold all of them.
        // The size truncates after scaling: with shortSideScale 0.9 the width is (int)(1080.0) =
        // 1080.
        this.svgAtlas = AssetLoader.createNearestAtlas(this.fontTexture, (int)(1200 * shortSideScale), (int)(600 * longSideScale));
		// Tiled buttons are 2 columns by 1 row. Frame 0 is passed as the normal image and frame 1
		// as the pressed image of a MenuButton.
		viewTexture = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_btn_view.svg", Math.round(viewWidth), Math.round(viewHeight), 2, 1);		
		soundOnTexture = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_btn_on.svg", Math.round(soundOnWidth), Math.round(soundOnHeight), 2, 1);		
		soundOffTexture = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_btn_off.svg", Math.round(soundOffWidth), Math.round(soundOffHeight), 2, 1);		
		signInTexture = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_btn_signin.svg", Math.round(signInWidth), Math.round(signInHeight), 2, 1);		
		// Uses the sign-in size, so both service buttons occupy the same spot and can swap without
		// shifting.
		signOutTexture = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_btn_signout.svg", Math.round(signInWidth), Math.round(signInHeight), 2, 1);		
		signTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_sign.svg", Math.round(signWidth), Math.round(signHeight));
		achievementTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_achieve.svg", Math.round(achieveWidth), Math.round(achieveHeight));
		leaderboardTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_leader.svg", Math.round(leaderWidth), Math.round(leaderHeight));
		soundTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_sound.svg", Math.round(soundWidth), Math.round(soundHeight));
		soundOverTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/settings_sound_over.svg", Math.round(soundOverWidth), Math.round(soundOverHeight));
		menuBlockTexture = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(
				svgAtlas, this.context, "bird/gfx/menu_block2.svg", Math.round(menuBlockWidth), Math.round(menuBlockHeight));		


		// Must run after all regions have been created from the atlas, because regions added after
		// the build are not packed.
		AssetLoader.buildAtlas(svgAtlas);
		
	}
	
	public void createScene(Camera camera, VertexBufferObjectManager pVertexBufferObjectManager)  {
        this.scene = new MenuScene(camera);		
	}
	
	/**
	 * Can be called more than once. Buttons from an earlier call are removed and their touch areas
	 * unregistered before new ones are made.
	 */
	public void createMenu(VertexBufferObjectManager pVertexBufferObjectManager, final Activity activity)	{

		scene.C();
		scene.e(true);
		scene.d(false);
		
		// Full-screen backdrop sized short side by long side. All rows and labels hang off it.
		final Rectangle background = new Rectangle(0, 0, shortSidePixels, longSidePixels, pVertexBufferObjectManager);
		background.setColor(0.952f, 0.952f, 0.952f);
		scene.attachChild(background);
		
		Sprite achieveBlock = new Sprite(achieveRowX, achieveRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.attachChild(achieveBlock);

		Sprite leaderBlock = new Sprite(leaderRowX, leaderRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.attachChild(leaderBlock);

		Sprite soundBlock = new Sprite(soundRowX, soundRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.attachChild(soundBlock);

		Sprite serviceBlock = new Sprite(serviceRowX, serviceRowY, menuBlockTexture, pVertexBufferObjectManager);
		background.attachChild(serviceBlock);

		// The label is built first and placed afterwards, because its width is only known once the
		// text exists. It is centred on textOffsetX: a 100-pixel-wide label with offset 200 starts
		// at rowX + 150. At most 24 characters.
		Text text = new Text(1, 1, regularFont, "Achievement", 24, pVertexBufferObjectManager);
		text.setPosition(achieveRowX + textOffsetX - text.getWidth()/2, achieveRowY + textOffsetY);
		background.attachChild(text);

		text = new Text(1, 1, regularFont, "Leaderboard", 24, pVertexBufferObjectManager);
		text.setPosition(leaderRowX + textOffsetX - text.getWidth()/2, leaderRowY + textOffsetY);
		background.attachChild(text);

		text = new Text(1, 1, regularFont, "Sound", 24, pVertexBufferObjectManager);
		text.setPosition(soundRowX + textOffsetX - text.getWidth()/2, soundRowY + textOffsetY);
		background.attachChild(text);

		text = new Text(1, 1, regularFont, "Game service", 24, pVertexBufferObjectManager);
		text.setPosition(serviceRowX + textOffsetX - text.getWidth()/2, serviceRowY + textOffsetY);
		background.attachChild(text);

		achieveBlock.attachChild(new Sprite(achieveIconX, achieveIconY, achievementTexture, pVertexBufferObjectManager));

		leaderBlock.attachChild(new Sprite(leaderIconX, leaderIconY, leaderboardTexture, pVertexBufferObjectManager));

		soundBlock.attachChild(new Sprite(soundIconX, soundIconY, soundTexture, pVertexBufferObjectManager));

		// Attached after the sound icon, so it is drawn on top of it. It is kept in a field
		// because updateButtons shows it only while sound is off.
		soundOverIcon = new Sprite(soundOverIconX, soundOverIconY, soundOverTexture, pVertexBufferObjectManager);
		soundBlock.attachChild(soundOverIcon);

		serviceBlock.attachChild(new Sprite(signIconX, signIconY, signTexture, pVertexBufferObjectManager));

		// Drops touch areas left from the previous createMenu call so stale buttons stop receiving
		// taps.
		if(this.achievementButton != null) 
		{
			this.achievementButton.B();
			scene.unregisterTouchArea(this.achievementButton);
		}
		
		if(this.leaderboardButton != null) 
		{
			this.leaderboardButton.B();
			scene.unregisterTouchArea(this.leaderboardButton);
		}

		if(this.soundOnButton != null) 
		{
			this.soundOnButton.B();
			scene.unregisterTouchArea(this.soundOnButton);
		}

		if(this.soundOffButton != null) 
		{
			this.soundOffButton.B();
			scene.unregisterTouchArea(this.soundOffButton);
		}

		if(this.signOutButton != null) 
		{
			this.signOutButton.B();
			scene.unregisterTouchArea(this.signOutButton);
		}

		if(this.signInButton != null) 
		{
			this.signInButton.B();
			scene.unregisterTouchArea(this.signInButton);
		}

		
		// Without sign-in, tapping starts a sign-in instead of opening the achievements. A
		// successful sign-in only refreshes the buttons, so the user taps again to open them.
		this.achievementButton = new MenuButton(buttonWidth, buttonHeight, viewTexture.getTextureRegion(0), viewTexture.getTextureRegion(1),pVertexBufferObjectManager);
		scene.registerTouchArea(achievementButton);
		this.achievementButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {
					gameService.showAchievements(activity);
				}
				else {
					signIn();
				}
			}
		});
		achieveBlock.attachChild(achievementButton);
		
		this.leaderboardButton = new MenuButton(buttonWidth, buttonHeight, viewTexture.getTextureRegion(0), viewTexture.getTextureRegion(1), pVertexBufferObjectManager);
		scene.registerTouchArea(leaderboardButton);
		this.leaderboardButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {	
					gameService.showLeaderboards(activity);
				}
				else {
					signIn();
				}
			}
		});
		leaderBlock.attachChild(leaderboardButton);

		// Sound on and sound off share one spot in the sound row. updateButtons keeps exactly one
		// of them visible and touchable.
		this.soundOnButton = new MenuButton(buttonWidth, buttonHeight, soundOnTexture.getTextureRegion(0), soundOnTexture.getTextureRegion(1), pVertexBufferObjectManager);
		scene.registerTouchArea(soundOnButton);
		this.soundOnButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				soundSettings.setSoundOn(true);
				updateButtons();
			}
		});
		soundBlock.attachChild(soundOnButton);		

		this.soundOffButton = new MenuButton(buttonWidth, buttonHeight, soundOffTexture.getTextureRegion(0), soundOffTexture.getTextureRegion(1), pVertexBufferObjectManager);
		scene.registerTouchArea(soundOffButton);
		this.soundOffButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				soundSettings.setSoundOn(false);
				updateButtons();
			}
		});
		soundBlock.attachChild(soundOffButton);		

		// Sign-out and sign-in likewise share the service row, and updateButtons decides which one
		// is active.
		this.signOutButton = new MenuButton(buttonWidth, buttonHeight, signOutTexture.getTextureRegion(0), signOutTexture.getTextureRegion(1), pVertexBufferObjectManager);
		scene.registerTouchArea(signOutButton);
		this.signOutButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				listener.onAction(-1);
				if (gameService.isSignedIn()) {
					gameService.signOut();
				}	
				// Refreshes even when the user was not signed in, so the buttons match the real
				// state.
				updateButtons();
			}
		});
		serviceBlock.attachChild(signOutButton);

		this.signInButton = new MenuButton(buttonWidth, buttonHeight, signInTexture.getTextureRegion(0), signInTexture.getTextureRegion(1), pVertexBufferObjectManager);
		scene.registerTouchArea(signInButton);
		this.signInButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite, final float pTouchX, final float pTouchY) {
				 listener.onAction(-1);
				 if (!gameService.isSignedIn()) {
					 signIn();
				 }
			}
		});
		serviceBlock.attachChild(signInButton);
		
		// Sets the initial visibility and touch areas from the current sign-in and sound state.
		// Until this runs, all six buttons are registered.
		updateButtons();
		
	}

	/**
	 * Both the success and the failure callback refresh the buttons, so the service row reflects
	 * the result either way.
	 */
	final void signIn() {
		gameService.beginSignIn(new SignInListener() {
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
	 * hidden button is also unregistered, so an invisible button cannot catch taps.
	 */
	final void updateButtons() {
		if (gameService.isSignedIn()) {
			signInButton.setVisible(false);
			scene.unregisterTouchArea(signInButton);
			signOutButton.setVisible(true);
			scene.registerTouchArea(signOutButton);
		}
		else {
			signInButton.setVisible(true);
			scene.registerTouchArea(signInButton);
			signOutButton.setVisible(false);
			scene.unregisterTouchArea(signOutButton);
		}
		// The sound-off button is shown while sound is on, and the reverse, so the visible button
		// always offers the opposite of the current setting.
		if (soundSettings.getSoundOn()) {
			soundOverIcon.setVisible(false);
			soundOffButton.setVisible(true);
			scene.registerTouchArea(soundOffButton);
			soundOnButton.setVisible(false);
			scene.unregisterTouchArea(soundOnButton);
		}
		else {
			soundOverIcon.setVisible(true);
			soundOffButton.setVisible(false);
			scene.unregisterTouchArea(soundOffButton);
			soundOnButton.setVisible(true);
			scene.registerTouchArea(soundOnButton);
		}
	}

	
	/**
	 * Returns null until createScene has run.
	 */
	public Scene getScene() {
		return this.scene;
	}
	
}
