/*
 * Supplies an EnableLoyaltyProgramUseCase by fetching a LocalPreferencesDataSource and a
 * FeatureFlagsProvider from their Dagger providers and passing both to the module's provider
 * method. Each get call repeats that lookup and module call. The class keeps no instance of its
 * own, only the two providers given to create or the constructor.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory implements Factory<EnableLoyaltyProgramUseCase> {
  private final Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  public SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory(
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    this.sharedLocalPreferencesDataSourceProvider = sharedLocalPreferencesDataSourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public EnableLoyaltyProgramUseCase get() {
    // Preferences are resolved before feature flags because arguments are evaluated left to right,
    // and both are fetched again on every call.
    return providesEnableLoyaltyProgramUseCase(sharedLocalPreferencesDataSourceProvider.get(), featureFlagsProvider.get());
  }

  public static SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory create(
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider) {
    return new SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory(sharedLocalPreferencesDataSourceProvider, featureFlagsProvider);
  }

  public static EnableLoyaltyProgramUseCase providesEnableLoyaltyProgramUseCase(
      LocalPreferencesDataSource sharedLocalPreferencesDataSource,
      FeatureFlagsProvider featureFlagsProvider) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // code that injects the use case.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesEnableLoyaltyProgramUseCase(sharedLocalPreferencesDataSource, featureFlagsProvider));
  }
}
