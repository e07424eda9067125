/*
 * Last link of the achievements chain: AchievementsApi feeds AchievementsRepository, which this
 * factory passes to SingletonModule.providesGetAchievementsUseCase() to build the use case. get()
 * resolves the repository from its provider first, so building the use case also builds whatever
 * that repository provider needs.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.achievement.AchievementsRepository;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesGetAchievementsUseCaseFactory implements Factory<GetAchievementsUseCase> {
  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  /**
   * Stores the repository provider, not a repository, so nothing is created until get().
   */
  public SingletonModule_ProvidesGetAchievementsUseCaseFactory(
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
  }

  @Override
  public GetAchievementsUseCase get() {
    return providesGetAchievementsUseCase(achievementsRepositoryProvider.get());
  }

  public static SingletonModule_ProvidesGetAchievementsUseCaseFactory create(
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new SingletonModule_ProvidesGetAchievementsUseCaseFactory(achievementsRepositoryProvider);
  }

  public static GetAchievementsUseCase providesGetAchievementsUseCase(AchievementsRepository achievementsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGetAchievementsUseCase(achievementsRepository));
  }
}
