package com.jalverel.helpontour.presentation.features.splash;

/** Generated entry point to inject the fields and methods defined on {@link SplashActivity}. */
public interface SplashActivity_GeneratedInjector {
  /**
   * Fills the injectable members of the given splash activity instance.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
