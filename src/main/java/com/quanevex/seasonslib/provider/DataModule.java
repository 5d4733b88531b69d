/*
 * Each method constructs a new object from the arguments it is given and keeps nothing. The
 * dependency order is set entirely by the caller's providers: context first, then preferences and
 * the API, then the cache, then the ad manager.
 */
package com.quanevex.seasonslib.provider;

import android.content.Context;

import com.quanevex.seasonslib.R;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.api.LocationApi;
import com.quanevex.seasonslib.bird.BirdNeeds;
import com.quanevex.seasonslib.location.LocationCache;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the objects that the component hands out. The component decides which of them are kept
 * as single instances.
 */
public final class DataModule {

    public SeasonsPreferences provideRepository(Context context) {
        return new SeasonsPreferences(context);
    }

    public BirdNeeds provideBirdService(Context context, SeasonsPreferences repository) {
        return new BirdNeeds(context, repository);
    }

    /**
     * Builds a new Retrofit client on every call, with its base URL read from a string resource,
     * RxJava2 call adapters and Gson conversion. Retrofit's builder throws if that resource does
     * not hold a valid base URL.
     */
    public LocationApi provideLocationApi(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.location_base_url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LocationApi.class);
    }

    public LocationCache provideLocationCache(LocationApi api, SeasonsPreferences repository) {
        return new LocationCache(api, repository);
    }

    public AdManager provideAdManager(Context context, LocationCache locationCache) {
        return new AdManager(context, locationCache);
    }
}
