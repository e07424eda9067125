/*
 * Merges three repository flows (rewards, claims and balance) into one response for each
 * combination of their latest values. Any error wins over success, and a LoyaltyRewardsAndBalance
 * is built only when all three succeed.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetLoyaltyRewardsAndBalanceUseCaseImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyRewardsAndBalanceUseCase {

    override suspend operator fun invoke(): Flow<DomainResponse<LoyaltyRewardsAndBalance, ApiError>> {
        // combine waits until each of the three flows has emitted once. After that it emits again
        // whenever any of them emits, using the latest value of the other two.
        return combine(
            loyaltyRepository.getRewards(),
            loyaltyRepository.getClaims(),
            loyaltyRepository.getBalance(),
        ) { rewards, claims, balance ->
            val response: DomainResponse<LoyaltyRewardsAndBalance, ApiError> = when {
                // Errors are checked in the order rewards, claims, balance, so if claims and
                // balance both fail, the caller sees the claims error.
                rewards is DomainResponse.Error -> rewards
                claims is DomainResponse.Error -> claims
                balance is DomainResponse.Error -> balance
                else -> DomainResponse.Success(
                    LoyaltyRewardsAndBalance(
                        rewards = (rewards as DomainResponse.Success).response,
                        claims = (claims as DomainResponse.Success).response,
                        balance = (balance as DomainResponse.Success).response,
                    )
                )
            }
            response
        }
    }
}
