/*
 * Title, background and separator colours, the label style for each setting row, and the colour a
 * switch takes when checked.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class NotificationsSettingsConfigUI(
    val title: String,
    val backgroundColor: Color,
    val separatorColor: Color,
    val itemLabelParamsUI: LabelParamsUI,
    val switchCheckedColor: Color,
)
