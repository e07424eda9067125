/*
 * Declares the one method through which a HomeFragment instance receives its injected
 * dependencies.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
