/*
 * Supplies a BirdNeeds instance to Dagger from the Context and SeasonsPreferences providers. get
 * delegates to the static provideBird, which reads each provider and hands the values to
 * provideBirdInstance, which calls DataModule.provideBirdService. create is a static way to build
 * the factory. Each get call asks the module again, so any reuse of one instance depends on the
 * module or component.
 */
package com.quanevex.seasonslib.provider;

import android.content.Context;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.bird.BirdNeeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirdFactory implements Factory<BirdNeeds> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SeasonsPreferences> settingsProvider;

  public BirdFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<SeasonsPreferences> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BirdNeeds get() {
    return provideBird(module, contextProvider, settingsProvider);
  }

  public static BirdNeeds provideBird(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<SeasonsPreferences> settingsProvider) {
    return provideBirdInstance(module, contextProvider.get(), settingsProvider.get());
  }

  public static BirdFactory create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<SeasonsPreferences> settingsProvider) {
    return new BirdFactory(module, contextProvider, settingsProvider);
  }

  public static BirdNeeds provideBirdInstance(
      DataModule module, Context context, SeasonsPreferences repository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBirdService(context, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
