package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetLoyaltyRewardsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardsConfigurationUseCase {

    override operator fun invoke(): LoyaltyRewardsConfigUI {
        val artistConfig = configurationRepository.getArtistConfiguration()

        return LoyaltyRewardsConfigUI(
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            itemBackgroundColor = artistConfig.communityBoardChat.backgroundColor.toColorComposable(),
            titleLabelParamsUI = artistConfig.navigationTitle.oneLine.title.toUI(),
            textLabelParamsUI = artistConfig.communityBoardChat.commentItem.bodyLabel.toUI(),
        )
    }
}
