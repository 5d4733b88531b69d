/*
 * Loads ten sound effects from the bird/mfx/ assets through the engine's sound manager and plays
 * them on request. The constructor stores the settings and engine and loads everything at once.
 * Each play call is gated first by the sound setting, read from settings at call time, then by a
 * null check and the sound's own a() check, and last by the play flag.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import android.util.Log;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;

public class SoundHelper
	{
	public SoundHelper(BirdDatabaseHelper settings, Engine engine)
		{
		this.settings = settings;
		this.engine = engine;

		// Fields with initializers, such as context and muted, are set before this body runs, so
		// context is ready when loadSounds uses it.
		loadSounds();
		}

	private Engine engine;
	private SoundManager soundManager;
	private BirdDatabaseHelper settings;

	private boolean muted = false;

	public boolean hasNoTickSound()
		{
		// True when tick_single.ogg failed to load and loadSound returned null for it.
		return tickSound == null;
		}

	/**
	 * Takes effect on the next call of playStar, playCoinsAdd or playTick; a sound already started
	 * is not touched here.
	 */
	public void setMuted(boolean muted)
		{
		this.muted = muted;
		}

	private Sound clickSound;
	private Sound clickCorrectSound;
	private Sound wrongSound;
	private Sound tickSound;
	private Sound coinsLoseSound;
	private Sound coinsAddSound;
	private Sound starSound;
	private Sound punishmentSound;
	private Sound congratulationSound;
	private Sound doubleClickSound;

	private Context context = App.getAppContext();

	private void loadSounds()
		{
		// Must come first: loadSound passes soundManager to SoundFactory, so every load below
		// depends on it.
		soundManager = engine.getSoundManager();

		// Both factories get this base path before any load, so the names below are looked up
		// under bird/mfx/, e.g. bird/mfx/click.ogg.
		MusicFactory.setAssetBasePath("bird/mfx/");
		SoundFactory.setAssetBasePath("bird/mfx/");

		clickSound = loadSound("click.ogg");

		clickCorrectSound = loadSound("click_correct.ogg");

		wrongSound = loadSound("click_wrong.ogg");

		tickSound = loadSound("tick_single.ogg");

		coinsLoseSound = loadSound("coins_lose.ogg");

		coinsAddSound = loadSound("coins_add.ogg");

		punishmentSound=loadSound("punishment.ogg");
		
		congratulationSound=loadSound("congratulation.ogg");
		
		// The file name contains a space and is passed exactly as written.
		doubleClickSound=loadSound("double click.ogg");
		
		starSound=loadSound("star1.ogg");

		punishmentSound.a(false);
		congratulationSound.a(false);
		doubleClickSound.a(false);
		starSound.a(false);
		clickSound.a(false);
		clickCorrectSound.a(false);
		wrongSound.a(false);
		coinsLoseSound.a(false);
		coinsAddSound.a(false);
		tickSound.a(false);
		}

	private Sound loadSound(String filename)
		{
		try
			{
			// Any IOException is logged under the tag MusicHelper, and the method then falls
			// through to return null.
			return SoundFactory.createSoundFromAsset(soundManager, context, filename);
			} catch (IOException e)
				{
				Log.e("MusicHelper", e.toString());
				}

		return null;
		}

	/**
	 * Every play method first checks the sound setting in settings, and nothing further happens
	 * unless play is true. Only playStar, playCoinsAdd and playTick also check muted.
	 */
	public void playClick(boolean play)
		{
		// The setting is read first, so with sound off neither the a() check nor the play flag is
		// reached. The same three-step guard is repeated in each play method below.
		if (!settings.getSoundOn())
			return;

		if ((clickSound) == null || clickSound.a())
			return;

		if (play)
			clickSound.e();
		}

		public void playStar(boolean play)
			{
			if (!settings.getSoundOn())
				return;

			if ((starSound) == null || starSound.a())
				return;

			if (play && !muted)
				starSound.e();
			}
			
			public void playDoubleClick(boolean play)
				{
				if (!settings.getSoundOn())
					return;

				if ((doubleClickSound) == null || doubleClickSound.a())
					return;

				if (play)
					doubleClickSound.e();
				}
				
				public void playCongratulation(boolean play)
					{
					if (!settings.getSoundOn())
						return;

					if ((congratulationSound) == null || congratulationSound.a())
						return;

					if (play)
						congratulationSound.e();
					}

					public void playPunishment(boolean play)
						{
						if (!settings.getSoundOn())
							return;

						if ((punishmentSound) == null || punishmentSound.a())
							return;

						if (play)
							punishmentSound.e();
						}

						public void playWrong(boolean play)
							{
							if (!settings.getSoundOn())
								return;

							if ((wrongSound) == null || wrongSound.a())
								return;

							if (play)
								wrongSound.e();
							}

							public void playCoinsAdd(boolean play)
								{
								if (!settings.getSoundOn())
									return;

								if ((coinsAddSound) == null || coinsAddSound.a())
									return;

								if (play&&!muted)
									coinsAddSound.e();
								}
								
								public void playCoinsAddAlways(boolean play)
									{
									if (!settings.getSoundOn())
										return;

									if ((coinsAddSound) == null || coinsAddSound.a())
										return;

									// Uses the same coinsAddSound and guards as playCoinsAdd, but
									// plays even while muted.
									if (play)
										coinsAddSound.e();
									}
									
								public void playCoinsLose(boolean play)
									{
									if (!settings.getSoundOn())
										return;

									if ((coinsLoseSound) == null || coinsLoseSound.a())
										return;

									if (play)
										coinsLoseSound.e();
									}

									public void playCorrect(boolean play)
										{
										if (!settings.getSoundOn())
											return;

										if ((clickCorrectSound) == null || clickCorrectSound.a())
											return;

										if (play)
											clickCorrectSound.e();
										}

										/**
										 * The only play method that accepts a null settings and
										 * takes no play flag.
										 */
										public void playTick()
											{
											if (settings==null || !settings.getSoundOn())
												return;

											if ((tickSound) == null || tickSound.a())
												return;

											// With no play flag, muted is the only thing left
											// after the guards that decides whether the tick
											// plays.
											if (!muted)
												tickSound.e();
											}
	}
