/*
 * Builds a DatadogManager on demand by pulling a dispatcher provider, feature flags, a logger, a
 * RUM handle and a client from five Dagger providers and handing them to
 * SingletonModule.INSTANCE.providesDatadogManager. Instances are made through create or the
 * constructor, and get then resolves every dependency afresh on each call, with nothing cached
 * here. The static providesDatadogManager lets callers that already hold the objects skip the
 * providers while keeping the same null check.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.Logger;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;
import com.jalverel.helpontour.core.logging.datadog.DatadogRum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesDatadogManagerFactory implements Factory<DatadogManager> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  /**
   * This provider fills the module method's datadogLogger parameter, so it must supply the Logger
   * meant for that role.
   */
  private final Provider<Logger> datadogLoggerProvider;

  private final Provider<DatadogRum> datadogRumProvider;

  private final Provider<DatadogClient> datadogClientProvider;

  public SingletonModule_ProvidesDatadogManagerFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<Logger> datadogLoggerProvider, Provider<DatadogRum> datadogRumProvider,
      Provider<DatadogClient> datadogClientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.datadogLoggerProvider = datadogLoggerProvider;
    this.datadogRumProvider = datadogRumProvider;
    this.datadogClientProvider = datadogClientProvider;
  }

  @Override
  public DatadogManager get() {
    // Java evaluates the arguments left to right, so the five providers are queried in field
    // order, and an exception from an earlier provider stops the later ones from being asked.
    return providesDatadogManager(dispatcherProvider.get(), featureFlagsProvider.get(), datadogLoggerProvider.get(), datadogRumProvider.get(), datadogClientProvider.get());
  }

  public static SingletonModule_ProvidesDatadogManagerFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<Logger> datadogLoggerProvider, Provider<DatadogRum> datadogRumProvider,
      Provider<DatadogClient> datadogClientProvider) {
    return new SingletonModule_ProvidesDatadogManagerFactory(dispatcherProvider, featureFlagsProvider, datadogLoggerProvider, datadogRumProvider, datadogClientProvider);
  }

  public static DatadogManager providesDatadogManager(DispatcherProvider dispatcherProvider,
      FeatureFlagsProvider featureFlagsProvider, Logger datadogLogger, DatadogRum datadogRum,
      DatadogClient datadogClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to an injection site.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogManager(dispatcherProvider, featureFlagsProvider, datadogLogger, datadogRum, datadogClient));
  }
}
