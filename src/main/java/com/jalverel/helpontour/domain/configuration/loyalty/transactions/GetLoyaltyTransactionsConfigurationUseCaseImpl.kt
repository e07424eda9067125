/*
 * Builds transactions screen styling by mapping the repository's artist configuration with
 * toLoyaltyConfigUI, the same mapping the other loyalty screens use, reading the repository again
 * on every call.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.configuration.loyalty.toLoyaltyConfigUI

import javax.inject.Inject

class GetLoyaltyTransactionsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyTransactionsConfigurationUseCase {

    override operator fun invoke(): LoyaltyConfigUI = configurationRepository.getArtistConfiguration().toLoyaltyConfigUI()
}
