/*
 * Factory<String> that returns LoyaltyRewardsViewModel's key-set name from KeyModule.provide,
 * exposed as one shared instance through create.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; KeyModule.provide returns a fixed string,
    // so this returns it unchanged.
    return Preconditions.checkNotNullFromProvides(LoyaltyRewardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
