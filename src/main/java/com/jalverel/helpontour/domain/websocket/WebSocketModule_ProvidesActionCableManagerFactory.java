/*
 * Exposes WebSocketModule's ActionCableManager binding to Dagger. get resolves the user update
 * service and the local preferences source and forwards them to the method on the module's shared
 * INSTANCE. The result is checked so a null return fails at once.
 */
package com.jalverel.helpontour.domain.websocket;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebSocketModule_ProvidesActionCableManagerFactory implements Factory<ActionCableManager> {
  private final Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public WebSocketModule_ProvidesActionCableManagerFactory(
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.updateCurrentUserServiceProvider = updateCurrentUserServiceProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  @Override
  public ActionCableManager get() {
    // A new call to the module method is made on each get, so reuse of one ActionCableManager
    // depends on scoping outside this factory.
    return providesActionCableManager(updateCurrentUserServiceProvider.get(), localPreferencesDataSourceProvider.get());
  }

  public static WebSocketModule_ProvidesActionCableManagerFactory create(
      Provider<UpdateCurrentUserService> updateCurrentUserServiceProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    return new WebSocketModule_ProvidesActionCableManagerFactory(updateCurrentUserServiceProvider, localPreferencesDataSourceProvider);
  }

  public static ActionCableManager providesActionCableManager(
      UpdateCurrentUserService updateCurrentUserService,
      LocalPreferencesDataSource localPreferencesDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, which stops
    // null from entering the graph for this non-nullable binding.
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.providesActionCableManager(updateCurrentUserService, localPreferencesDataSource));
  }
}
