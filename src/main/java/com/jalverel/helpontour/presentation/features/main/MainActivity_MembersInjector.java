/*
 * Fills MainActivity's injected fields once the activity object exists, because the Android
 * framework, not Dagger, constructs activities. injectMembers gets a value from each of four
 * providers and assigns it through the matching static setter. The fields are written directly, so
 * they must be visible from this package. They hold values only after injectMembers has run, so
 * MainActivity must not read them before injection.
 */
package com.jalverel.helpontour.presentation.features.main;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  private final Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider;

  public MainActivity_MembersInjector(Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider) {
    this.askForPermissionUseCaseProvider = askForPermissionUseCaseProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.convertToByteArrayUseCaseProvider = convertToByteArrayUseCaseProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider) {
    return new MainActivity_MembersInjector(askForPermissionUseCaseProvider, localPreferencesDataSourceProvider, eventsTrackerProvider, convertToByteArrayUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks every provider again. Calling injectMembers twice on one activity replaces
    // all four fields with whatever the providers return the second time.
    injectAskForPermissionUseCase(instance, askForPermissionUseCaseProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectEventsTracker(instance, eventsTrackerProvider.get());
    injectConvertToByteArrayUseCase(instance, convertToByteArrayUseCaseProvider.get());
  }

  public static void injectAskForPermissionUseCase(MainActivity instance,
      AskForPermissionUseCase askForPermissionUseCase) {
    instance.askForPermissionUseCase = askForPermissionUseCase;
  }

  public static void injectLocalPreferencesDataSource(MainActivity instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectEventsTracker(MainActivity instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }

  public static void injectConvertToByteArrayUseCase(MainActivity instance,
      ConvertToByteArrayUseCase convertToByteArrayUseCase) {
    instance.convertToByteArrayUseCase = convertToByteArrayUseCase;
  }
}
