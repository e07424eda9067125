/*
 * Entry point that Hilt_LoyaltyRewardsFragment's inject casts its component to.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards;

public interface LoyaltyRewardsFragment_GeneratedInjector {
  void injectLoyaltyRewardsFragment(LoyaltyRewardsFragment loyaltyRewardsFragment);
}
