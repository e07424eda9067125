/*
 * Builds an AchievementsRepository from an AchievementsApi: get() first asks the stored provider
 * for the API, then passes it to SingletonModule.providesAchievementsRepository(). It sits between
 * the API factory and the GetAchievementsUseCase factory.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.achievements.AchievementsApi;
import com.jalverel.helpontour.domain.achievement.AchievementsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesAchievementsRepositoryFactory implements Factory<AchievementsRepository> {
  private final Provider<AchievementsApi> achievementsApiProvider;

  public SingletonModule_ProvidesAchievementsRepositoryFactory(
      Provider<AchievementsApi> achievementsApiProvider) {
    this.achievementsApiProvider = achievementsApiProvider;
  }

  @Override
  public AchievementsRepository get() {
    // The provider is queried on every call, so whether the API instance is shared depends on how
    // that provider is scoped.
    return providesAchievementsRepository(achievementsApiProvider.get());
  }

  public static SingletonModule_ProvidesAchievementsRepositoryFactory create(
      Provider<AchievementsApi> achievementsApiProvider) {
    return new SingletonModule_ProvidesAchievementsRepositoryFactory(achievementsApiProvider);
  }

  public static AchievementsRepository providesAchievementsRepository(AchievementsApi achievementsApi) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAchievementsRepository(achievementsApi));
  }
}
