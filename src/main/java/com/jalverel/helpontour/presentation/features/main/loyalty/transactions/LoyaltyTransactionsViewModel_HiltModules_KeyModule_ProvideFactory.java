package com.jalverel.helpontour.presentation.features.main.loyalty.transactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns the same shared instance.
 */
public final class LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(LoyaltyTransactionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
