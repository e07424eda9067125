/*
 * Tour event screen styling: background colour and claim-code button icons.
 */
package com.jalverel.helpontour.domain.configuration.tour.event

import androidx.compose.ui.graphics.Color

data class TourEventConfigUI(
    val backgroundColor: Color,
    val claimCodeButtonConfigUI: ClaimCodeButtonConfigUI,
)
