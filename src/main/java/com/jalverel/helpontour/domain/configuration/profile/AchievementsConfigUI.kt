/*
 * Styling for the profile's achievements section: background and progress colours, a title text
 * with its style, an error label style, and separate item backgrounds for locked and unlocked
 * achievements.
 */
package com.jalverel.helpontour.domain.configuration.profile

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class AchievementsConfigUI(
    val backgroundColor: Color,
    val progressColor: Color,
    val titleConfigUI: TitleConfigUI,
    val errorLabelParamsUI: LabelParamsUI,
    val lockedItem: ItemConfigUI,
    val unlockedItem: ItemConfigUI,
) {
    data class TitleConfigUI(
        val text: String,
        val labelParamsUI: LabelParamsUI,
    )

    data class ItemConfigUI(
        val backgroundColor: Color,
    )
}
