/*
 * Implements AppComponent with a chain of lazy providers built in the constructor. Each inject
 * method pulls instances from those providers and passes them to the static setter helpers of the
 * target class. The context comes from ContextModule and everything else from DataModule. No
 * object is created before the first get, and components are made only through Builder, which
 * needs a ContextModule before build.
 */
package com.quanevex.seasonslib.di.component;

import android.content.Context;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.AppInjector;
import com.quanevex.seasonslib.CrashHandler;
import com.quanevex.seasonslib.CrashHandlerInjector;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ShutdownReceiver;
import com.quanevex.seasonslib.ShutdownReceiverInjector;
import com.quanevex.seasonslib.StartFragment;
import com.quanevex.seasonslib.StartFragmentInjector;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.billingnew.BillingAccess;
import com.quanevex.seasonslib.billingnew.BillingManager;
import com.quanevex.seasonslib.api.LocationApi;
import com.quanevex.seasonslib.bird.Bird;
import com.quanevex.seasonslib.bird.BirdAccessors;
import com.quanevex.seasonslib.bird.BirdNeeds;
import com.quanevex.seasonslib.bird.BirdScene;
import com.quanevex.seasonslib.bird.BirdUtils;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.bird.activity.MainActivityBinder;
import com.quanevex.seasonslib.location.LocationCache;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragmentInjector;
import com.quanevex.seasonslib.provider.BirdFactory;
import com.quanevex.seasonslib.provider.ContextModule;
import com.quanevex.seasonslib.provider.DataModule;
import com.quanevex.seasonslib.provider.SettingsFactory;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;
import com.quanevex.seasonslib.wallpapers.WallpaperServiceSetters;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent joined by hand from the provider factories and the *Injector classes. AdManager,
 * LocationCache and BirdNeeds are made once and kept, since each holds state of its own.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each provider wraps the ones it depends on, so one get on adManagerProvider can pull in turn
     * a location cache, a location API, preferences and the context.
     */
    private final Provider<Context> contextProvider;
    /**
     * Not wrapped in DoubleCheck here, so whether repeated gets return one SeasonsPreferences
     * depends on SettingsFactory.
     */
    private final Provider<SeasonsPreferences> settingsProvider;
    private final Provider<BirdNeeds> birdProvider;
    /**
     * Not cached, so each get builds a new Retrofit client. Its only reader is the cached
     * locationCacheProvider, so in practice it runs once per component.
     */
    private final Provider<LocationApi> locationApiProvider;
    private final Provider<LocationCache> locationCacheProvider;
    private final Provider<AdManager> adManagerProvider;

    /**
     * Assignment order matters. SettingsFactory.create and BirdFactory.create receive the provider
     * objects themselves, so contextProvider and settingsProvider must be assigned first or null
     * would be passed. The lambdas may also read only fields that are already assigned.
     */
    private DaggerAppComponent(final ContextModule contextModule, final DataModule dataModule) {
        contextProvider = contextModule::provideContext;
        settingsProvider = SettingsFactory.create(dataModule, contextProvider);
        birdProvider = DoubleCheck.provider(BirdFactory.create(dataModule, contextProvider, settingsProvider));
        locationApiProvider = () -> dataModule.provideLocationApi(contextProvider.get());
        // The first get also triggers one locationApiProvider get and one settingsProvider get.
        // Later gets return the stored cache without touching either.
        locationCacheProvider = DoubleCheck.provider(
                () -> dataModule.provideLocationCache(locationApiProvider.get(), settingsProvider.get()));
        adManagerProvider = DoubleCheck.provider(
                () -> dataModule.provideAdManager(contextProvider.get(), locationCacheProvider.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectApp(App app) {
        // Both calls see one LocationCache, because adManagerProvider reads locationCacheProvider,
        // whose DoubleCheck returns the instance made on its first get.
        AppInjector.setLocationCache(app, locationCacheProvider.get());
        AppInjector.setAdManager(app, adManagerProvider.get());
    }

    @Override
    public void injectCrashHandler(CrashHandler crashHandler) {
        CrashHandlerInjector.setPrefs(crashHandler, settingsProvider.get());
    }

    @Override
    public void injectShutdownReceiver(ShutdownReceiver shutdownReceiver) {
        ShutdownReceiverInjector.setBirdNeeds(shutdownReceiver, birdProvider.get());
    }

    @Override
    public void injectStartFragment(StartFragment startFragment) {
        StartFragmentInjector.setAdManager(startFragment, adManagerProvider.get());
        StartFragmentInjector.setPrefs(startFragment, settingsProvider.get());
    }

    @Override
    public void inject(BillingManager billingManager) {
        BillingAccess.setHost(billingManager, settingsProvider.get());
    }

    @Override
    public void inject(LiveWallpaperService liveWallpaperService) {
        WallpaperServiceSetters.setBirdNeeds(liveWallpaperService, birdProvider.get());
        WallpaperServiceSetters.setOptions(liveWallpaperService, settingsProvider.get());
        // The wallpaper service shares the LocationCache handed to App and the BirdNeeds handed to
        // MainActivity, Bird and BirdScene, as long as one component serves them all.
        WallpaperServiceSetters.setLocationCache(liveWallpaperService, locationCacheProvider.get());
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        SettingsFragmentInjector.setAdManager(settingsFragment, adManagerProvider.get());
        SettingsFragmentInjector.setSeasonManager(settingsFragment, settingsProvider.get());
    }

    @Override
    public void inject(MainActivity mainActivity) {
        MainActivityBinder.setAdManager(mainActivity, adManagerProvider.get());
        MainActivityBinder.setPreferences(mainActivity, settingsProvider.get());
        MainActivityBinder.setBirdNeeds(mainActivity, birdProvider.get());
    }

    @Override
    public void inject(Bird bird) {
        BirdUtils.setNeeds(bird, birdProvider.get());
    }

    @Override
    public void inject(BirdScene birdScene) {
        BirdAccessors.setNeedsModel(birdScene, birdProvider.get());
        BirdAccessors.setPreferences(birdScene, settingsProvider.get());
    }

    public static final class Builder {
        private ContextModule contextModule;

        private Builder() {
        }

        public Builder initialize(ContextModule contextModule) {
            // A null module fails here at once with a NullPointerException, not later at build.
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Each build makes a new component with its own DoubleCheck caches, so two built
         * components share none of their kept objects.
         */
        public AppComponent build() {
            // Without an earlier initialize call, this throws a NullPointerException carrying the
            // given message.
            Preconditions.checkNotNull(contextModule, "ContextModule must be set");
            // App hands over no DataModule, so the component makes its own.
            return new DaggerAppComponent(contextModule, new DataModule());
        }
    }
}
