package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class LoyaltyRewardsConfigUI(
    val backgroundColor: Color,
    val itemBackgroundColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val textLabelParamsUI: LabelParamsUI,
)
