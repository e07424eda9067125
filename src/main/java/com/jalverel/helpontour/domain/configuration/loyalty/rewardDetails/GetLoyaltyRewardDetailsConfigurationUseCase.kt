/*
 * Contract for getting the styling of the loyalty reward details screen.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI

interface GetLoyaltyRewardDetailsConfigurationUseCase {
    operator fun invoke(): LoyaltyConfigUI
}
