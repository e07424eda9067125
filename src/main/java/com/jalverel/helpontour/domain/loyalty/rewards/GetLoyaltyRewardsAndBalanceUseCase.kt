/*
 * Contract for loading rewards, the user's claims and the balance together as one flow of combined
 * responses.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface GetLoyaltyRewardsAndBalanceUseCase {

    suspend operator fun invoke(): Flow<DomainResponse<LoyaltyRewardsAndBalance, ApiError>>
}
