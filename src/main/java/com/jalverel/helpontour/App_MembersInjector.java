/*
 * Fills App's feature-flag and event-tracker fields from two providers. injectMembers calls get()
 * on each provider once per call, feature flags first, and assigns the results directly. Those
 * assignments require both App fields to be non-private and in this package. The static inject
 * methods allow assigning a single field without a provider.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.EventsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  public App_MembersInjector(Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<EventsTracker> eventsTrackerProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  public static MembersInjector<App> create(
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<EventsTracker> eventsTrackerProvider) {
    return new App_MembersInjector(featureFlagsProvider, eventsTrackerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
    injectEventsTracker(instance, eventsTrackerProvider.get());
  }

  public static void injectFeatureFlagsProvider(App instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectEventsTracker(App instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }
}
