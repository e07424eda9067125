/*
 * Repository contract for the loyalty program: reading rewards, the user's claims, the balance and
 * the transactions, and claiming a reward by id. Every call returns a flow of responses with an
 * ApiError on failure.
 */
package com.jalverel.helpontour.domain.loyalty

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.rewards.Amount
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyClaim
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.transactions.LoyaltyTransactionsDomain

import kotlinx.coroutines.flow.Flow

interface LoyaltyRepository {

    suspend fun getRewards(): Flow<DomainResponse<List<LoyaltyReward>, ApiError>>

    suspend fun getClaims(): Flow<DomainResponse<List<LoyaltyClaim>, ApiError>>

    suspend fun getBalance(): Flow<DomainResponse<Amount, ApiError>>

    suspend fun claimReward(id: Int): Flow<DomainResponse<LoyaltyClaim, ApiError>>

    suspend fun getTransactions(): Flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>>

    /**
     * Fetches a later page from a URL rather than a page number, and returns the same
     * LoyaltyTransactionsDomain shape as getTransactions.
     */
    suspend fun getTransactionsNextPage(url: String): Flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>>
}
