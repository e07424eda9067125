/*
 * Builds NotificationsSettingsViewModel instances for Dagger from four dependencies: a use case
 * for the settings configuration, one that reads the settings, one that updates them, and a
 * DispatcherProvider. The factory keeps one javax.inject.Provider per dependency, and get() asks
 * each Provider for its value at call time before handing all four to newInstance, which calls the
 * view model constructor. create() is the static way to build the factory itself, and
 * newInstance() lets a caller who already holds the four values skip the Providers.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase;
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCase;
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  /**
   * The fields hold Providers rather than the values themselves, so nothing is resolved until
   * get() runs. Every get() call asks each Provider again, and whether it returns a fresh or a
   * shared object depends on how that Provider was bound.
   */
  private final Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider;

  private final Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider;

  private final Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationsSettingsViewModel_Factory(
      Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getNotificationsSettingsConfigUseCaseProvider = getNotificationsSettingsConfigUseCaseProvider;
    this.getNotificationsSettingsUseCaseProvider = getNotificationsSettingsUseCaseProvider;
    this.updateNotificationsSettingsUseCaseProvider = updateNotificationsSettingsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The arguments follow the order of newInstance and the view model constructor: config use case,
   * read use case, update use case, then dispatcher. All four types differ, so putting them in the
   * wrong order fails to compile rather than passing the wrong object.
   */
  @Override
  public NotificationsSettingsViewModel get() {
    return newInstance(getNotificationsSettingsConfigUseCaseProvider.get(), getNotificationsSettingsUseCaseProvider.get(), updateNotificationsSettingsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(
      Provider<GetNotificationsSettingsConfigUseCase> getNotificationsSettingsConfigUseCaseProvider,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<UpdateNotificationsSettingsUseCase> updateNotificationsSettingsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NotificationsSettingsViewModel_Factory(getNotificationsSettingsConfigUseCaseProvider, getNotificationsSettingsUseCaseProvider, updateNotificationsSettingsUseCaseProvider, dispatcherProvider);
  }

  public static NotificationsSettingsViewModel newInstance(
      GetNotificationsSettingsConfigUseCase getNotificationsSettingsConfigUseCase,
      GetNotificationsSettingsUseCase getNotificationsSettingsUseCase,
      UpdateNotificationsSettingsUseCase updateNotificationsSettingsUseCase,
      DispatcherProvider dispatcherProvider) {
    return new NotificationsSettingsViewModel(getNotificationsSettingsConfigUseCase, getNotificationsSettingsUseCase, updateNotificationsSettingsUseCase, dispatcherProvider);
  }
}
