/*
 * Factory for AchievementsApi with no dependencies: get() forwards to
 * SingletonModule.providesAchievementsApi(), whose result is also the input of the achievements
 * repository factory.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.achievements.AchievementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesAchievementsApiFactory implements Factory<AchievementsApi> {
  @Override
  public AchievementsApi get() {
    return providesAchievementsApi();
  }

  /**
   * Returns the single holder instance instead of a new object, because the factory carries no
   * fields.
   */
  public static SingletonModule_ProvidesAchievementsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AchievementsApi providesAchievementsApi() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAchievementsApi());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesAchievementsApiFactory INSTANCE = new SingletonModule_ProvidesAchievementsApiFactory();
  }
}
