/*
 * Text composables styled from label configuration: one overload maps raw LabelParams, one draws
 * the fixed-colour LabelParamsUI with its background, and one resolves a state-list colour from
 * enabled and pressed flags. TextClickable tracks its own press to recolour itself, and
 * IconAndText pairs a 14 dp icon with a label.
 */
package com.jalverel.helpontour.presentation.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.domain.configuration.models.IconAndTextConfigUI
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.models.select
import com.jalverel.helpontour.presentation.components.models.toUI

/**
 * Maps the parameters again on each recomposition, then delegates to the LabelParamsUI overload.
 */
@Composable
fun TextWithConfig(
    text: String,
    labelParams: LabelParams,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = TextWithConfig(text = text, config = labelParams.toUI(), modifier = modifier, textAlign = textAlign)

@Composable
fun TextWithConfig(
    text: String,
    config: LabelParamsUI,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // The background is added after the caller's modifier, so padding passed in stays outside the
    // coloured area.
    Text(
        text = text,
        modifier = modifier.background(config.backgroundColor),
        color = config.color,
        fontSize = config.fontSize,
        fontFamily = config.fontFamily,
        lineHeight = config.lineHeight,
        textAlign = textAlign,
    )
}

/**
 * With no flags given the text is enabled and not pressed, so it shows the enabled colour.
 */
@Composable
fun TextWithConfig(
    text: String,
    stateListParamsUI: LabelWithStateListParamsUI,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isPressed: Boolean = false,
) {
    Text(
        text = text,
        modifier = modifier,
        color = stateListParamsUI.colors.select(isEnabled, isPressed),
        fontSize = stateListParamsUI.fontSize,
        fontFamily = stateListParamsUI.fontFamily,
    )
}

@Composable
fun TextClickable(
    text: String,
    stateListParamsUI: LabelWithStateListParamsUI,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered and shared with clickable, so the label reads the press of its own touch area.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // indication = null drops the ripple, and isEnabled stays at its default, so the text only
    // ever shows the enabled or pressed colour.
    TextWithConfig(
        text = text,
        stateListParamsUI = stateListParamsUI,
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        isPressed = isPressed,
    )
}

@Composable
fun IconAndText(
    text: String,
    config: IconAndTextConfigUI,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon is fixed at 14 dp with a 4 dp gap, whatever the label's font size.
        HelpOnTourIcon(icon = config.icon, contentDescription = null, modifier = Modifier.size(14.dp))
        Spacer(modifier = Modifier.width(4.dp))
        TextWithConfig(text = text, config = config.labelParamsUI)
    }
}
