/*
 * Compose text-style models and the mappers building them from stored label parameters.
 * LabelParamsUI carries one fixed colour, while LabelWithStateListParamsUI carries a
 * StateListColorUI from which select picks the colour for the enabled and pressed flags. The text
 * and button composables consume these models.
 */
package com.jalverel.helpontour.presentation.components.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.data.configuration.models.LabelWithStateListParams
import com.jalverel.helpontour.data.configuration.models.toTypeface
import com.jalverel.helpontour.domain.configuration.models.StateListColorUI
import com.jalverel.helpontour.domain.configuration.models.toStateListColorUI

data class LabelParamsUI(
    val color: Color,
    val fontFamily: FontFamily,
    val fontSize: TextUnit,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val backgroundColor: Color = Color.Transparent,
)

data class LabelWithStateListParamsUI(
    val colors: StateListColorUI,
    val fontFamily: FontFamily,
    val fontSize: TextUnit,
)

data class TextUI(
    val text: String,
    val config: LabelWithStateListParamsUI,
)

data class ChipConfigUI(
    val icon: IconUI,
    val backgroundColor: Color,
)

/**
 * Disabled is checked first, so a disabled control that is pressed still gets disabledColor.
 */
fun StateListColorUI.select(isEnabled: Boolean, isPressed: Boolean): Color = when {
    !isEnabled -> disabledColor
    isPressed -> pressedColor
    else -> enabledColor
}

fun LabelParams.toUI() = LabelParamsUI(
    color = color.toColorComposable(),
    fontFamily = FontFamily(font.toTypeface()),
    fontSize = fontSize.sp,
    lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
    backgroundColor = backgroundColor?.toColorComposable() ?: Color.Transparent,
)

/**
 * Same font and size mapping as toUI, but the single colour is turned into state colours by
 * toStateListColorUI.
 */
fun LabelParams.toStateListUI() = LabelWithStateListParamsUI(
    colors = color.toStateListColorUI(),
    fontFamily = FontFamily(font.toTypeface()),
    fontSize = fontSize.sp,
)

fun LabelWithStateListParams.toUI() = LabelWithStateListParamsUI(
    colors = StateListColorUI(
        enabledColor = color.normal.toColorComposable(),
        disabledColor = (color.disabled ?: color.normal).toColorComposable(),
        pressedColor = color.highlighted.toColorComposable(),
    ),
    fontFamily = FontFamily(font.toTypeface()),
    fontSize = fontSize.sp,
)
