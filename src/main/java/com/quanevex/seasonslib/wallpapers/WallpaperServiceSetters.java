package com.quanevex.seasonslib.wallpapers;

import com.quanevex.seasonslib.bird.BirdNeeds;
import com.quanevex.seasonslib.location.LocationCache;
import com.quanevex.seasonslib.SeasonsPreferences;

/**
 * Provides public setter methods for fields of a
 * LiveWallpaperService.
 */
public final class WallpaperServiceSetters {

	/**
	 * Sets the service's bird spawner.
	 *
	 * @param manager the service to receive the bird spawner.
	 * @param spawner the spawner to supply to the service.
	 */
	public static void setBird(final LiveWallpaperService manager,
			final BirdNeeds spawner) {
		// No null check: passing null clears the service's spawner.
		manager.birdSpawner = spawner;
	}

	/**
	 * Sets the service's options.
	 *
	 * @param manager the service to receive the options.
	 * @param options the options to supply to the service.
	 */
	public static void
			setOptions(final LiveWallpaperService manager,
					final SeasonsPreferences options) {
		// The options go into the service's seasonManager field; null is stored as given.
		manager.seasonManager = options;
	}
	
	/**
	 * Sets the service's resource manager.
	 *
	 * @param manager the service to receive the resource manager.
	 * @param renderer the resource manager to supply to the service.
	 */
	public static void
			setRenderer(final LiveWallpaperService manager,
					final LocationCache renderer) {
		// The cache goes into the service's resourceManager field; null is stored as given.
		manager.resourceManager = renderer;
	}
}
