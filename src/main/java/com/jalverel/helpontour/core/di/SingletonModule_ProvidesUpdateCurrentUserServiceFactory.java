/*
 * Supplies an UpdateCurrentUserService built from a UserMeRequestInterface and a
 * LocalPreferencesDataSource, both resolved from their providers each time get runs. Construction
 * is delegated to the module's providesUpdateCurrentUserService, and the result is checked for
 * null before it is returned.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesUpdateCurrentUserServiceFactory implements Factory<UpdateCurrentUserService> {
  /**
   * Holds the provider for the UserMeRequestInterface that the module method receives as its
   * request argument.
   */
  private final Provider<UserMeRequestInterface> requestProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public SingletonModule_ProvidesUpdateCurrentUserServiceFactory(
      Provider<UserMeRequestInterface> requestProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.requestProvider = requestProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  @Override
  public UpdateCurrentUserService get() {
    // The request is resolved before the preferences because of left-to-right argument order, and
    // an exception thrown by either provider propagates out of get.
    return providesUpdateCurrentUserService(requestProvider.get(), localPreferencesDataSourceProvider.get());
  }

  public static SingletonModule_ProvidesUpdateCurrentUserServiceFactory create(
      Provider<UserMeRequestInterface> requestProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new SingletonModule_ProvidesUpdateCurrentUserServiceFactory(requestProvider, localPreferencesDataSourceProvider);
  }

  public static UpdateCurrentUserService providesUpdateCurrentUserService(
      UserMeRequestInterface request, LocalPreferencesDataSource localPreferencesDataSource) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUpdateCurrentUserService(request, localPreferencesDataSource));
  }
}
