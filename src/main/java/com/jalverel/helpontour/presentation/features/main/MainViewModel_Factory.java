/*
 * Builds MainViewModel objects for Dagger from nine dependencies. The constructor or create stores
 * one provider per dependency. get resolves all nine when called and passes them to newInstance,
 * which calls the MainViewModel constructor with the arguments in the same order. No view model is
 * kept here, so each get produces a separate MainViewModel unless scoping outside this factory
 * caches it. Two of the inputs are coroutine helpers, a CancelableMainScope and a
 * DispatcherProvider, given to the view model together with the repository, use cases, preferences
 * and socket manager.
 */
package com.jalverel.helpontour.presentation.features.main;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  private final Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider;

  private final Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<ActionCableManager> actionCableManagerProvider;

  private final Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider;

  private final Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider;

  /**
   * Although the field is named after deleting push notifications, its type is the general
   * CancelableMainScope. It is passed unchanged to the matching constructor position, so whatever
   * binding the graph has for that type is what the view model receives.
   */
  private final Provider<CancelableMainScope> deletePushNotificationScopeProvider;

  /**
   * This is a Provider of DispatcherProvider, so dispatcherProvider.get() returns the
   * DispatcherProvider object itself and not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * All nine parameter types differ. If this constructor, create and newInstance fall out of step
   * in argument order, the result is a compile error, not a quiet mix-up of dependencies.
   */
  public MainViewModel_Factory(Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider,
      Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> deletePushNotificationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
    this.isUserSignedInUseCaseProvider = isUserSignedInUseCaseProvider;
    this.isPermissionGrantedUseCaseProvider = isPermissionGrantedUseCaseProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.actionCableManagerProvider = actionCableManagerProvider;
    this.handlePostPushNotificationsTokenUseCaseProvider = handlePostPushNotificationsTokenUseCaseProvider;
    this.deletePushNotificationsTokenUseCaseProvider = deletePushNotificationsTokenUseCaseProvider;
    this.deletePushNotificationScopeProvider = deletePushNotificationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Every get resolves all nine providers, in left-to-right order, before the view model exists.
    // If any provider throws, construction stops and the MainViewModel constructor never runs.
    return newInstance(pendingActionRepositoryProvider.get(), isUserSignedInUseCaseProvider.get(), isPermissionGrantedUseCaseProvider.get(), localPreferencesDataSourceProvider.get(), actionCableManagerProvider.get(), handlePostPushNotificationsTokenUseCaseProvider.get(), deletePushNotificationsTokenUseCaseProvider.get(), deletePushNotificationScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * A static entry point with the same argument order as the constructor, so the component can
   * create this factory without calling new directly.
   */
  public static MainViewModel_Factory create(
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<IsUserSignedInUseCase> isUserSignedInUseCaseProvider,
      Provider<IsPermissionGrantedUseCase> isPermissionGrantedUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandlePostPushNotificationsTokenUseCase> handlePostPushNotificationsTokenUseCaseProvider,
      Provider<DeletePushNotificationsTokenUseCase> deletePushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> deletePushNotificationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MainViewModel_Factory(pendingActionRepositoryProvider, isUserSignedInUseCaseProvider, isPermissionGrantedUseCaseProvider, localPreferencesDataSourceProvider, actionCableManagerProvider, handlePostPushNotificationsTokenUseCaseProvider, deletePushNotificationsTokenUseCaseProvider, deletePushNotificationScopeProvider, dispatcherProvider);
  }

  /**
   * Static and given ready values, so code that already holds real or test dependencies can build
   * a MainViewModel without creating nine providers.
   */
  public static MainViewModel newInstance(PendingActionRepository pendingActionRepository,
      IsUserSignedInUseCase isUserSignedInUseCase,
      IsPermissionGrantedUseCase isPermissionGrantedUseCase,
      LocalPreferencesDataSource localPreferencesDataSource,
      ActionCableManager actionCableManager,
      HandlePostPushNotificationsTokenUseCase handlePostPushNotificationsTokenUseCase,
      DeletePushNotificationsTokenUseCase deletePushNotificationsTokenUseCase,
      CancelableMainScope deletePushNotificationScope, DispatcherProvider dispatcherProvider) {
    return new MainViewModel(pendingActionRepository, isUserSignedInUseCase, isPermissionGrantedUseCase, localPreferencesDataSource, actionCableManager, handlePostPushNotificationsTokenUseCase, deletePushNotificationsTokenUseCase, deletePushNotificationScope, dispatcherProvider);
  }
}
