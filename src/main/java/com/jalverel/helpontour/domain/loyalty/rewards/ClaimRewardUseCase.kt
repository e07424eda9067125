/*
 * Contract for claiming a loyalty reward by id, returning a flow with the created LoyaltyClaim or
 * an ApiError.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface ClaimRewardUseCase {

    suspend operator fun invoke(rewardId: Int): Flow<DomainResponse<LoyaltyClaim, ApiError>>
}
