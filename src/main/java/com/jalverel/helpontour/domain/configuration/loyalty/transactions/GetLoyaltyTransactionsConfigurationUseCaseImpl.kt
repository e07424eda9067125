package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetLoyaltyTransactionsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyTransactionsConfigurationUseCase {

    override operator fun invoke(): LoyaltyTransactionsConfigUI {
        val artistConfig = configurationRepository.getArtistConfiguration()

        return LoyaltyTransactionsConfigUI(
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            itemBackgroundColor = artistConfig.communityBoardChat.backgroundColor.toColorComposable(),
            titleLabelParamsUI = artistConfig.navigationTitle.oneLine.title.toUI(),
            textLabelParamsUI = artistConfig.communityBoardChat.commentItem.bodyLabel.toUI(),
        )
    }
}
