/*
 * Title, screen and separator colours, and row styling for the notification center screen.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import androidx.compose.ui.graphics.Color

data class NotificationCenterConfigUI(
    val title: String,
    val backgroundColor: Color,
    val separatorColor: Color,
    val notificationWithMessageConfigUI: NotificationWithMessageConfigUI,
)
