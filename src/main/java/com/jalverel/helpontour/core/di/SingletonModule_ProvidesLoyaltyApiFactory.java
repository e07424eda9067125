/*
 * Factory for LoyaltyApi with no inputs; get() calls SingletonModule.providesLoyaltyApi() and
 * rejects a null result with NullPointerException.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.loyalty.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesLoyaltyApiFactory implements Factory<LoyaltyApi> {
  @Override
  public LoyaltyApi get() {
    return providesLoyaltyApi();
  }

  /**
   * Always returns the same holder instance, which is created the first time this method runs.
   */
  public static SingletonModule_ProvidesLoyaltyApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoyaltyApi providesLoyaltyApi() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoyaltyApi());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesLoyaltyApiFactory INSTANCE = new SingletonModule_ProvidesLoyaltyApiFactory();
  }
}
