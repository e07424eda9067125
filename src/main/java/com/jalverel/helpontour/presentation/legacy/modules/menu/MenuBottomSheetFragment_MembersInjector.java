/*
 * Fills MenuBottomSheetFragment's is237GlobalApp field. injectMembers asks the provider for a
 * value each time it runs and writes it through the static injectIs237GlobalApp, which can also be
 * called directly with a ready value.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuBottomSheetFragment_MembersInjector implements MembersInjector<MenuBottomSheetFragment> {
  private final Provider<Is237GlobalApp> is237GlobalAppProvider;

  public MenuBottomSheetFragment_MembersInjector(
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    this.is237GlobalAppProvider = is237GlobalAppProvider;
  }

  public static MembersInjector<MenuBottomSheetFragment> create(
      Provider<Is237GlobalApp> is237GlobalAppProvider) {
    return new MenuBottomSheetFragment_MembersInjector(is237GlobalAppProvider);
  }

  @Override
  public void injectMembers(MenuBottomSheetFragment instance) {
    injectIs237GlobalApp(instance, is237GlobalAppProvider.get());
  }

  public static void injectIs237GlobalApp(MenuBottomSheetFragment instance, Is237GlobalApp is237GlobalApp) {
    // This is a direct field write, so the field must be visible from this package.
    instance.is237GlobalApp = is237GlobalApp;
  }
}
