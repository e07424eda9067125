/*
 * Combines the transactions flow and the balance flow from LoyaltyRepository into one response
 * stream. Each emission pairs the latest value of both flows. An error from either one is passed
 * on, and a LoyaltyTransactionsAndBalance is built only when both succeed.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetLoyaltyTransactionsAndBalanceUseCaseImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyTransactionsAndBalanceUseCase {

    override suspend operator fun invoke(): Flow<DomainResponse<LoyaltyTransactionsAndBalance, ApiError>> {
        // Nothing is emitted until both flows have emitted at least once. After that, a new value
        // from either flow triggers an emission with the other's latest value.
        return combine(
            loyaltyRepository.getTransactions(),
            loyaltyRepository.getBalance(),
        ) { transactions, balance ->
            val response: DomainResponse<LoyaltyTransactionsAndBalance, ApiError> = when {
                // Transactions are checked first, so when both fail, the caller gets the
                // transactions error.
                transactions is DomainResponse.Error -> transactions
                balance is DomainResponse.Error -> balance
                else -> DomainResponse.Success(
                    LoyaltyTransactionsAndBalance(
                        transactions = (transactions as DomainResponse.Success).response,
                        balance = (balance as DomainResponse.Success).response,
                    )
                )
            }
            response
        }
    }
}
