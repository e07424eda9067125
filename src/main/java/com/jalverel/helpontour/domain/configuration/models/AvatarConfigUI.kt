/*
 * Holds the avatar background colour, given to both post and comment items.
 */
package com.jalverel.helpontour.domain.configuration.models

import androidx.compose.ui.graphics.Color

data class AvatarConfigUI(
    val backgroundColor: Color,
)
