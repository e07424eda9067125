package com.jalverel.helpontour.domain.configuration.loyalty.rewards

interface GetLoyaltyRewardsConfigurationUseCase {

    operator fun invoke(): LoyaltyRewardsConfigUI
}
