/*
 * Declares one injection call for each class that takes its dependencies from the component.
 * DaggerAppComponent implements each call by passing provider results to that class's setter
 * helpers.
 */
package com.quanevex.seasonslib.di.component;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.CrashHandler;
import com.quanevex.seasonslib.ShutdownReceiver;
import com.quanevex.seasonslib.StartFragment;
import com.quanevex.seasonslib.billingnew.BillingManager;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment;
import com.quanevex.seasonslib.bird.Bird;
import com.quanevex.seasonslib.bird.BirdScene;
import com.quanevex.seasonslib.bird.activity.MainActivity;

/**
 * The app's object graph; each method fills the injected fields of the instance it is given.
 */
public interface AppComponent {

    void injectApp(App app);

    void injectCrashHandler(CrashHandler crashHandler);

    void injectShutdownReceiver(ShutdownReceiver shutdownReceiver);

    void injectStartFragment(StartFragment startFragment);

    /**
     * The inject overloads are picked by the argument's compile-time type. A subclass instance
     * therefore reaches the overload of its nearest declared parent and gets only that parent's
     * fields filled.
     */
    void inject(BillingManager billingManager);

    void inject(LiveWallpaperService liveWallpaperService);

    void inject(SettingsFragment settingsFragment);

    /**
     * Receives the ad manager, preferences and bird needs; DaggerAppComponent shows which of these
     * are cached.
     */
    void inject(MainActivity mainActivity);

    void inject(Bird bird);

    void inject(BirdScene birdScene);
}
