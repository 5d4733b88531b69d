/*
 * Supplies SeasonsPreferences to Dagger. get reads the Context provider and passes the context to
 * DataModule.provideRepository through the static provideSettings and provideSettingsInstance, and
 * create builds the factory. Each get makes a new call into the module.
 */
package com.quanevex.seasonslib.provider;

import android.content.Context;

import com.quanevex.seasonslib.SeasonsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<SeasonsPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public SettingsFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeasonsPreferences get() {
    return provideSettings(module, contextProvider);
  }

  public static SeasonsPreferences provideSettings(
      DataModule module, Provider<Context> contextProvider) {
    return provideSettingsInstance(module, contextProvider.get());
  }

  public static SettingsFactory create(DataModule module, Provider<Context> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  public static SeasonsPreferences provideSettingsInstance(
      DataModule module, Context context) {
    // A null from provideRepository is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
