package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetLoyaltyRewardDetailsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardDetailsConfigurationUseCase {

    override operator fun invoke(): LoyaltyRewardDetailsConfigUI {
        val artistConfig = configurationRepository.getArtistConfiguration()

        return LoyaltyRewardDetailsConfigUI(
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            itemBackgroundColor = artistConfig.communityBoardChat.backgroundColor.toColorComposable(),
            titleLabelParamsUI = artistConfig.navigationTitle.oneLine.title.toUI(),
            textLabelParamsUI = artistConfig.communityBoardChat.commentItem.bodyLabel.toUI(),
        )
    }
}
