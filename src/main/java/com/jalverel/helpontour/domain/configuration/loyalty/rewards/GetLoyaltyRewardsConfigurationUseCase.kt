/*
 * Contract for getting the styling of the loyalty rewards screen.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI

interface GetLoyaltyRewardsConfigurationUseCase {
    operator fun invoke(): LoyaltyConfigUI
}
