/*
 * Produces the FeatureFlagsProvider from a single DispatcherProvider dependency, delegating
 * construction to SingletonModule.INSTANCE and refusing a null result. The DatadogManager and
 * loyalty use case factories in this package take a FeatureFlagsProvider as one of their inputs.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesFeatureFlagsProviderFactory implements Factory<FeatureFlagsProvider> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SingletonModule_ProvidesFeatureFlagsProviderFactory(
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeatureFlagsProvider get() {
    return providesFeatureFlagsProvider(dispatcherProvider.get());
  }

  public static SingletonModule_ProvidesFeatureFlagsProviderFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SingletonModule_ProvidesFeatureFlagsProviderFactory(dispatcherProvider);
  }

  public static FeatureFlagsProvider providesFeatureFlagsProvider(
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFeatureFlagsProvider(dispatcherProvider));
  }
}
