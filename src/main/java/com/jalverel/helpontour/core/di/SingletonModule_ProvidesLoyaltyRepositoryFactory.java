/*
 * Creates a LoyaltyRepository by combining a LoyaltyApi with the shared
 * LocalPreferencesDataSource, both taken from Dagger providers at the time get runs. The static
 * providesLoyaltyRepository does the same delegation for callers holding the objects directly, and
 * both paths go through the module's INSTANCE.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.loyalty.LoyaltyApi;
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesLoyaltyRepositoryFactory implements Factory<LoyaltyRepository> {
  private final Provider<LoyaltyApi> loyaltyApiProvider;

  /**
   * Passed to the module's sharedLocalPreferencesDataSource parameter; the same preferences type
   * also feeds the loyalty use case factory in this package.
   */
  private final Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider;

  public SingletonModule_ProvidesLoyaltyRepositoryFactory(
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider) {
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.sharedLocalPreferencesDataSourceProvider = sharedLocalPreferencesDataSourceProvider;
  }

  @Override
  public LoyaltyRepository get() {
    return providesLoyaltyRepository(loyaltyApiProvider.get(), sharedLocalPreferencesDataSourceProvider.get());
  }

  public static SingletonModule_ProvidesLoyaltyRepositoryFactory create(
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LocalPreferencesDataSource> sharedLocalPreferencesDataSourceProvider) {
    return new SingletonModule_ProvidesLoyaltyRepositoryFactory(loyaltyApiProvider, sharedLocalPreferencesDataSourceProvider);
  }

  public static LoyaltyRepository providesLoyaltyRepository(LoyaltyApi loyaltyApi,
      LocalPreferencesDataSource sharedLocalPreferencesDataSource) {
    // Any null from the module is turned into a NullPointerException, so a LoyaltyRepository
    // result is never null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoyaltyRepository(loyaltyApi, sharedLocalPreferencesDataSource));
  }
}
