/*
 * Declares the single hook Hilt uses to inject dependencies into a LoyaltyRewardDetailsFragment.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails;

public interface LoyaltyRewardDetailsFragment_GeneratedInjector {
  void injectLoyaltyRewardDetailsFragment(LoyaltyRewardDetailsFragment loyaltyRewardDetailsFragment);
}
