/*
 * Builds reward details styling by reading the repository's artist configuration and mapping it
 * with toLoyaltyConfigUI. The rewards and transactions use cases do exactly the same, so all three
 * screens share one look.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.configuration.loyalty.toLoyaltyConfigUI

import javax.inject.Inject

class GetLoyaltyRewardDetailsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardDetailsConfigurationUseCase {

    override operator fun invoke(): LoyaltyConfigUI = configurationRepository.getArtistConfiguration().toLoyaltyConfigUI()
}
