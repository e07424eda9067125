/*
 * Supplies HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl objects to Dagger. create or the
 * constructor stores four providers. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the use case constructor with the same argument order.
 * Whether the dependencies are shared or fresh on each call depends on how the providers are
 * scoped, not on this class.
 */
package com.jalverel.helpontour.domain.configuration;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl;
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrl;
import com.jalverel.helpontour.domain.user.DeleteAllUserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl_Factory implements Factory<HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  private final Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider;

  private final Provider<DeleteAllUserData> deleteAllUserDataProvider;

  private final Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider;

  public HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl_Factory(
      Provider<Is237GlobalApp> is237GlobalAppProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider) {
    this.is237GlobalAppProvider = is237GlobalAppProvider;
    this.getAppConfigurationUrlProvider = getAppConfigurationUrlProvider;
    this.deleteAllUserDataProvider = deleteAllUserDataProvider;
    this.setAppConfigurationUrlProvider = setAppConfigurationUrlProvider;
  }

  @Override
  public HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl get() {
    // Java evaluates the four provider calls left to right, and every get builds a new use case.
    // This class caches nothing, so a single shared instance needs a scoped wrapper around this
    // factory.
    return newInstance(is237GlobalAppProvider.get(), getAppConfigurationUrlProvider.get(), deleteAllUserDataProvider.get(), setAppConfigurationUrlProvider.get());
  }

  public static HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl_Factory create(
      Provider<Is237GlobalApp> is237GlobalAppProvider,
      Provider<GetAppConfigurationUrl> getAppConfigurationUrlProvider,
      Provider<DeleteAllUserData> deleteAllUserDataProvider,
      Provider<SetAppConfigurationUrl> setAppConfigurationUrlProvider) {
    return new HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl_Factory(is237GlobalAppProvider, getAppConfigurationUrlProvider, deleteAllUserDataProvider, setAppConfigurationUrlProvider);
  }

  /**
   * Being static and taking ready values, newInstance lets code that already holds the four
   * dependencies build the use case without any providers.
   */
  public static HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl newInstance(
      Is237GlobalApp is237GlobalApp, GetAppConfigurationUrl getAppConfigurationUrl,
      DeleteAllUserData deleteAllUserData, SetAppConfigurationUrl setAppConfigurationUrl) {
    return new HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl(is237GlobalApp, getAppConfigurationUrl, deleteAllUserData, setAppConfigurationUrl);
  }
}
