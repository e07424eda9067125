package com.jalverel.helpontour.domain.configuration.loyalty.transactions

interface GetLoyaltyTransactionsConfigurationUseCase {

    operator fun invoke(): LoyaltyTransactionsConfigUI
}
