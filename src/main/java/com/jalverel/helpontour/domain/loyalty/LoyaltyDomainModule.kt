/*
 * Dagger module that binds the four loyalty use case interfaces to their implementations.
 * Consumers inject the interface types, and Dagger builds the Impl classes through their @Inject
 * constructors. The bindings cover claiming a reward, loading rewards with claims and balance,
 * loading transactions with balance, and fetching another page of transactions.
 */
package com.jalverel.helpontour.domain.loyalty

import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCase
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCaseImpl
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCaseImpl
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCaseImpl
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCase
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class LoyaltyDomainModule {

    @Binds
    abstract fun bindClaimRewardUseCase(
        useCase: ClaimRewardUseCaseImpl,
    ): ClaimRewardUseCase

    @Binds
    abstract fun bindGetLoyaltyRewardsAndBalanceUseCase(
        useCase: GetLoyaltyRewardsAndBalanceUseCaseImpl,
    ): GetLoyaltyRewardsAndBalanceUseCase

    @Binds
    abstract fun bindGetLoyaltyTransactionsAndBalanceUseCase(
        useCase: GetLoyaltyTransactionsAndBalanceUseCaseImpl,
    ): GetLoyaltyTransactionsAndBalanceUseCase

    /**
     * Paging has its own binding, separate from the first transactions load, because later pages
     * are fetched without the balance.
     */
    @Binds
    abstract fun bindGetLoyaltyTransactionsNextPageUseCase(
        useCase: GetLoyaltyTransactionsNextPageUseCaseImpl,
    ): GetLoyaltyTransactionsNextPageUseCase
}
