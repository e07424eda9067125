package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.loyalty.LoyaltyApi;
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory implements Factory<LoyaltyRepository> {
  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider;

  public SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory(
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider) {
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.sharedLocalPreferencesDataSourceProvider = sharedLocalPreferencesDataSourceProvider;
  }

  @Override
  public LoyaltyRepository get() {
    return providesLoyaltyRepositoryUseCase(loyaltyApiProvider.get(), sharedLocalPreferencesDataSourceProvider.get());
  }

  public static SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory create(
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider) {
    return new SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory(loyaltyApiProvider, sharedLocalPreferencesDataSourceProvider);
  }

  public static LoyaltyRepository providesLoyaltyRepositoryUseCase(LoyaltyApi loyaltyApi,
      LocalPreferencesDataSource sharedLocalPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoyaltyRepositoryUseCase(loyaltyApi, sharedLocalPreferencesDataSource));
  }
}
