/*
 * Creates HomeViewModel objects for Dagger from a GetHomeConfigurationUseCase and an
 * Is237GlobalApp value, each read from its Provider when get() is called. create() builds the
 * factory from the two Providers, and newInstance() builds the view model from values the caller
 * already holds, with the use case first and the Is237GlobalApp value second.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider;

  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  public HomeViewModel_Factory(
      Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider,
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    this.getHomeConfigurationUseCaseProvider = getHomeConfigurationUseCaseProvider;
    this.is237GlobalAppProvider = is237GlobalAppProvider;
  }

  /**
   * Nothing is cached here. Each call resolves both Providers in order and constructs a separate
   * HomeViewModel, so two calls give two view models even when the Providers return the same
   * objects.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(getHomeConfigurationUseCaseProvider.get(), is237GlobalAppProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetHomeConfigurationUseCase> getHomeConfigurationUseCaseProvider,
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    return new HomeViewModel_Factory(getHomeConfigurationUseCaseProvider, is237GlobalAppProvider);
  }

  public static HomeViewModel newInstance(
      GetHomeConfigurationUseCase getHomeConfigurationUseCase, Is237GlobalApp is237GlobalApp) {
    return new HomeViewModel(getHomeConfigurationUseCase, is237GlobalApp);
  }
}
