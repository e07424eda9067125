/*
 * Like button styling: one colour when liked, another when not, and the label style of the count.
 */
package com.jalverel.helpontour.domain.configuration.models

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class LikeButtonConfigUI(
    val likedColor: Color,
    val notLikedColor: Color,
    val countLabelParamsUI: LabelParamsUI,
)
