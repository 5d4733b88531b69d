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
	 * Sets the service's bird needs.
	 *
	 * @param manager the service to receive the bird needs.
	 * @param birdNeeds the bird needs to supply to the service.
	 */
	public static void setBirdNeeds(final LiveWallpaperService manager,
			final BirdNeeds birdNeeds) {
		// No null check: passing null clears the service's bird needs.
		manager.birdNeeds = birdNeeds;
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
	 * Sets the service's location cache.
	 *
	 * @param manager the service to receive the location cache.
	 * @param locationCache the location cache to supply to the service.
	 */
	public static void
			setLocationCache(final LiveWallpaperService manager,
					final LocationCache locationCache) {
		// The cache goes into the service's locationCache field; null is stored as given.
		manager.locationCache = locationCache;
	}
}
