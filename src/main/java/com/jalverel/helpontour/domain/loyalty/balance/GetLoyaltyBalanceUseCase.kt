/*
 * Passes the request straight to LoyaltyRepository.getBalance and returns that flow unchanged,
 * carrying an Amount or an ApiError; it adds no logic of its own.
 */
package com.jalverel.helpontour.domain.loyalty.balance

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.rewards.Amount

import kotlinx.coroutines.flow.Flow

class GetLoyaltyBalanceUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {

    suspend operator fun invoke(): Flow<DomainResponse<Amount, ApiError>> {
        return loyaltyRepository.getBalance()
    }
}
