package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class LoyaltyTransactionsConfigUI(
    val backgroundColor: Color,
    val itemBackgroundColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val textLabelParamsUI: LabelParamsUI,
)
