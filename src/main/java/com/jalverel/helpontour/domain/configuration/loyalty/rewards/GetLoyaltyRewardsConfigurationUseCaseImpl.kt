/*
 * Builds rewards screen styling by mapping the repository's artist configuration with
 * toLoyaltyConfigUI on each call. A change to that mapper changes the reward details and
 * transactions screens too.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.configuration.loyalty.toLoyaltyConfigUI

import javax.inject.Inject

class GetLoyaltyRewardsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardsConfigurationUseCase {

    override operator fun invoke(): LoyaltyConfigUI = configurationRepository.getArtistConfiguration().toLoyaltyConfigUI()
}
