/*
 * Dagger members injector that fills HomeFragment's is237GlobalApp field. It keeps a Provider and
 * calls get() on each injectMembers, so the provider's binding decides whether fragments share one
 * instance. The static injectIs237GlobalApp writes the field directly, which is why that lateinit
 * property must stay non-private.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  public HomeFragment_MembersInjector(
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    this.is237GlobalAppProvider = is237GlobalAppProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    return new HomeFragment_MembersInjector(is237GlobalAppProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectIs237GlobalApp(instance, is237GlobalAppProvider.get());
  }

  public static void injectIs237GlobalApp(HomeFragment instance, Is237GlobalApp is237GlobalApp) {
    instance.is237GlobalApp = is237GlobalApp;
  }
}
