/*
 * Builds GetLoyaltyBalanceUseCase from a LoyaltyRepository through
 * SingletonModule.providesGetLoyaltyBalanceUseCase(). Each get() asks the provider for a
 * repository and hands it straight to the module method.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory implements Factory<GetLoyaltyBalanceUseCase> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public GetLoyaltyBalanceUseCase get() {
    return providesGetLoyaltyBalanceUseCase(loyaltyRepositoryProvider.get());
  }

  /**
   * create() returns a fresh factory wrapping the given provider; two calls give distinct
   * factories that share the same provider.
   */
  public static SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory(loyaltyRepositoryProvider);
  }

  public static GetLoyaltyBalanceUseCase providesGetLoyaltyBalanceUseCase(LoyaltyRepository loyaltyRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGetLoyaltyBalanceUseCase(loyaltyRepository));
  }
}
