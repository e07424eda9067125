/*
 * Contract for getting the styling of the loyalty transactions screen.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI

interface GetLoyaltyTransactionsConfigurationUseCase {
    operator fun invoke(): LoyaltyConfigUI
}
