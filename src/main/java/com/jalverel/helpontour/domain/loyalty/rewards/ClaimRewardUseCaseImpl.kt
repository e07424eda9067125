/*
 * Delegates a reward claim straight to LoyaltyRepository.claimReward with the same id and returns
 * the repository's flow unchanged, so all request behaviour and errors come from the repository.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ClaimRewardUseCaseImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
) : ClaimRewardUseCase {

    override suspend operator fun invoke(rewardId: Int): Flow<DomainResponse<LoyaltyClaim, ApiError>> {
        return loyaltyRepository.claimReward(rewardId)
    }
}
