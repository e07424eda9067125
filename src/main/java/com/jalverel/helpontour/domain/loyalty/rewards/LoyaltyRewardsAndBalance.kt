/*
 * Result of GetLoyaltyRewardsAndBalanceUseCase, holding the three successful responses together.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

data class LoyaltyRewardsAndBalance(
    val rewards: List<LoyaltyReward>,
    val claims: List<LoyaltyClaim>,
    val balance: Amount,
)
