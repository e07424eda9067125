/*
 * Supplies LoyaltyRewardDetailsViewModel's String key to Dagger by calling KeyModule.provide and
 * failing if that returns null. create returns one shared instance, kept in a nested holder class
 * that the JVM initializes on first access.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoyaltyRewardDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
