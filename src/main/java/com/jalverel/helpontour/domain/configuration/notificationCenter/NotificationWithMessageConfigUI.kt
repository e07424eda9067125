/*
 * Styling of one notification row that carries a message: row background, disclosure icon colour,
 * and label styles for title, message and date.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class NotificationWithMessageConfigUI(
    val itemBackgroundColor: Color,
    val disclosureIconColor: Color,
    val titleLabelParamsUI: LabelParamsUI,
    val messageConfigUI: LabelParamsUI,
    val dateLabelParamsUI: LabelParamsUI,
)
