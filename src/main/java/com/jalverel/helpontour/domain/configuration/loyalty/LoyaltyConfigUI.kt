/*
 * Maps ArtistConfig to the styling that the loyalty screens use.
 */
package com.jalverel.helpontour.domain.configuration.loyalty

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.toUI

// The look the loyalty screens (rewards, reward details, transactions) share.
data class LoyaltyConfigUI(
    val backgroundColor: Color,
    val itemBackgroundColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val textLabelParamsUI: LabelParamsUI,
)

/**
 * Each field is taken from another part of ArtistConfig: the screen background from the primary
 * colour, item backgrounds from the community board chat, the title from the one-line navigation
 * title, and text from the chat comment body label.
 */
fun ArtistConfig.toLoyaltyConfigUI() = LoyaltyConfigUI(
    backgroundColor = primaryBgColor.toColorComposable(),
    itemBackgroundColor = communityBoardChat.backgroundColor.toColorComposable(),
    titleLabelParamsUI = navigationTitle.oneLine.title.toUI(),
    textLabelParamsUI = communityBoardChat.commentItem.bodyLabel.toUI(),
)
