/*
 * Wraps the module's providesEventsTracker so that an EventsTracker is built from whatever
 * DatadogManager the injected provider yields at the moment get is called.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesEventsTrackerFactory implements Factory<EventsTracker> {
  private final Provider<DatadogManager> datadogManagerProvider;

  public SingletonModule_ProvidesEventsTrackerFactory(
      Provider<DatadogManager> datadogManagerProvider) {
    this.datadogManagerProvider = datadogManagerProvider;
  }

  @Override
  public EventsTracker get() {
    // The DatadogManager is requested on each call, so whether one manager is reused depends on
    // how that provider is bound.
    return providesEventsTracker(datadogManagerProvider.get());
  }

  public static SingletonModule_ProvidesEventsTrackerFactory create(
      Provider<DatadogManager> datadogManagerProvider) {
    return new SingletonModule_ProvidesEventsTrackerFactory(datadogManagerProvider);
  }

  public static EventsTracker providesEventsTracker(DatadogManager datadogManager) {
    // Null from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesEventsTracker(datadogManager));
  }
}
