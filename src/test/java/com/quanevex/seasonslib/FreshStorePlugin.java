package com.quanevex.seasonslib;

import com.android.vending.billing.InAppBillingService;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test set-up, not app code: BirdDatabaseHelper keeps its instance in a static, which would outlive
 * a test's App and carry its stored values into the next test. Before each test's App is made, the
 * instance is dropped, so App.onCreate opens the new test's own store, as a fresh install does.
 * The billing stand-in, also kept in statics, is reset to owning nothing at the same point.
 */
public final class FreshStorePlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = BirdDatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        InAppBillingService.resetForTest();
    }
}
