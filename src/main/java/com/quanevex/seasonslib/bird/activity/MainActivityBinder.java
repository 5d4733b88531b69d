/*
 * Static setters that write the ad manager, preferences and bird-needs objects straight into a
 * MainActivity's fields; each call replaces the earlier value and does no null check.
 */
package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.bird.BirdNeeds;

public final class MainActivityBinder
	{
	public static void setAdManager(MainActivity activity, AdManager adManager) 
		{
		activity.adManager=adManager;
		}
	
	public static void setPreferences(MainActivity activity, SeasonsPreferences prefs) 
		{
		activity.preferences=prefs;
		}
	
	public static void setBirdNeeds(MainActivity activity, BirdNeeds birdNeeds) 
		{
		activity.birdNeeds=birdNeeds;
		}
	}
