package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

interface GetLoyaltyRewardDetailsConfigurationUseCase {

    operator fun invoke(): LoyaltyRewardDetailsConfigUI
}
