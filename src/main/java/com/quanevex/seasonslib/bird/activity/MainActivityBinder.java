package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.bird.BirdNeeds;

/**
 * Writes MainActivity's package-visible fields directly, with no null check, so passing null
 * clears them.
 */
public final class MainActivityBinder
	{
	public static void setScreenRouter(MainActivity activity, AdManager adManager) 
		{
		activity.screenRouter=adManager;
		}
	
	public static void setClockController(MainActivity activity, SeasonsPreferences prefs) 
		{
		activity.clockController=prefs;
		}
	
	public static void setBonusController(MainActivity activity, BirdNeeds birdNeeds) 
		{
		activity.bonusController=birdNeeds;
		}
	}
