/*
 * Dagger factory that supplies Is237GlobalApp by calling BuildConfigModule's provider method, and
 * fails if that method returns null.
 */
package com.jalverel.helpontour.domain.buildconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvidesIs237GlobalAppFactory implements Factory<Is237GlobalApp> {
  @Override
  public Is237GlobalApp get() {
    return providesIs237GlobalApp();
  }

  public static BuildConfigModule_ProvidesIs237GlobalAppFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Is237GlobalApp providesIs237GlobalApp() {
    return Preconditions.checkNotNullFromProvides(BuildConfigModule.INSTANCE.providesIs237GlobalApp());
  }

  /**
   * Lazy holder: the single factory instance is built only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BuildConfigModule_ProvidesIs237GlobalAppFactory INSTANCE = new BuildConfigModule_ProvidesIs237GlobalAppFactory();
  }
}
