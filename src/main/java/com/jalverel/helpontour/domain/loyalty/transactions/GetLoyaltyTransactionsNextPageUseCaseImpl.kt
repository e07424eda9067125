/*
 * Passes the page URL straight to LoyaltyRepository.getTransactionsNextPage and returns its flow
 * unchanged. Unlike the first load, no balance is fetched with later pages.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetLoyaltyTransactionsNextPageUseCaseImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyTransactionsNextPageUseCase {

    override suspend operator fun invoke(url: String): Flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>> {
        return loyaltyRepository.getTransactionsNextPage(url)
    }
}
