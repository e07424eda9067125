/*
 * Three colours for a control, enabled, disabled and pressed, built by toStateListColorUI from one
 * base colour.
 */
package com.jalverel.helpontour.domain.configuration.models

import androidx.compose.ui.graphics.Color

data class StateListColorUI(
    val enabledColor: Color,
    val disabledColor: Color,
    val pressedColor: Color,
)
