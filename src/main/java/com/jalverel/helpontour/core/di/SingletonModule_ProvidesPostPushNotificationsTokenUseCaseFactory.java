/*
 * Builds a PostPushNotificationsTokenUseCase from three inputs: a UserRepository, a
 * LocalPreferencesDataSource and a DispatcherProvider. The factory stores only their providers.
 * Each get call resolves all three, in the order user repository, preferences, dispatcher, and
 * forwards them to SingletonModule.INSTANCE. How the use case is constructed is decided in the
 * module method, so this class only fixes which dependencies it receives and that the result is
 * not null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory implements Factory<PostPushNotificationsTokenUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  /**
   * The same DispatcherProvider type is also consumed by the DatadogManager and
   * FeatureFlagsProvider factories in this package.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostPushNotificationsTokenUseCase get() {
    // Nothing is cached, so two calls may give two use cases unless the binding is scoped where
    // this factory is used.
    return providesPostPushNotificationsTokenUseCase(userRepositoryProvider.get(), localPreferencesDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory(userRepositoryProvider, localPreferencesDataSourceProvider, dispatcherProvider);
  }

  public static PostPushNotificationsTokenUseCase providesPostPushNotificationsTokenUseCase(
      UserRepository userRepository, LocalPreferencesDataSource localPreferencesDataSource,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesPostPushNotificationsTokenUseCase(userRepository, localPreferencesDataSource, dispatcherProvider));
  }
}
