/*
 * Contract for loading the first transactions page together with the balance as one flow of
 * combined responses.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface GetLoyaltyTransactionsAndBalanceUseCase {

    suspend operator fun invoke(): Flow<DomainResponse<LoyaltyTransactionsAndBalance, ApiError>>
}
