/*
 * Fills the two field-injected dependencies of a LoginActivity, a LocalPreferencesDataSource and
 * an EventsTracker, by assigning them directly to the activity's fields. injectMembers resolves
 * both Providers and delegates to one static setter per field, and each setter can also be called
 * on its own.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  public LoginActivity_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider) {
    return new LoginActivity_MembersInjector(localPreferencesDataSourceProvider, eventsTrackerProvider);
  }

  /**
   * The preferences source is set before the tracker. Both steps are plain assignments with no
   * checks of their own, so whatever the Provider returns is stored, and calling this again
   * overwrites both fields.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectEventsTracker(instance, eventsTrackerProvider.get());
  }

  public static void injectLocalPreferencesDataSource(LoginActivity instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectEventsTracker(LoginActivity instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }
}
