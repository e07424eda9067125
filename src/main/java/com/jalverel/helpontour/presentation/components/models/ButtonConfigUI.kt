/*
 * UI model for a configured button and its mapper from PrimaryButtonParams, turning stored colours
 * into Compose colours and the corner radius into dp.
 */
package com.jalverel.helpontour.presentation.components.models

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.PrimaryButtonParams
import com.jalverel.helpontour.domain.configuration.models.StateListColorUI

data class ButtonConfigUI(
    val backgroundColors: StateListColorUI,
    val title: LabelWithStateListParamsUI,
    val cornerRadius: Dp,
)

fun PrimaryButtonParams.toUI() = ButtonConfigUI(
    backgroundColors = StateListColorUI(
        enabledColor = backgroundColor.normal.toColorComposable(),
        disabledColor = backgroundColor.disabled?.toColorComposable()
            ?: backgroundColor.normal.toColorComposable().copy(alpha = 0.6f),
        pressedColor = backgroundColor.highlighted.toColorComposable(),
    ),
    title = title.toUI(),
    cornerRadius = cornerRadius.dp,
)
