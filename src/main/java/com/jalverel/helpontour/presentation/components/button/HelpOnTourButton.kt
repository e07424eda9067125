/*
 * Base clickable container behind the app's buttons: it clips and fills the given shape, turns off
 * the press ripple, and provides a state colour through LocalContentColor for the content. Callers
 * can pass their own interaction source to read the same pressed state.
 */
package com.jalverel.helpontour.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.jalverel.helpontour.domain.configuration.models.StateListColorUI
import com.jalverel.helpontour.presentation.components.models.select

// A clickable container; its content is drawn in the colour of the button's state (textColor or iconColors).
@Composable
fun HelpOnTourButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Transparent,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textColor: StateListColorUI? = null,
    iconColors: StateListColorUI? = null,
    content: @Composable () -> Unit,
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    // iconColors wins when both are set, and with neither the surrounding content colour passes
    // through; for example, disabled with only textColor gives textColor.disabledColor.
    val contentColor = (iconColors ?: textColor)?.select(enabled, isPressed) ?: LocalContentColor.current
    // Clipping comes first so content drawn inside is cut to the shape; indication = null leaves
    // the state colours as the only press feedback.
    Box(
        modifier = modifier
            .clip(shape)
            .background(containerColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The provider makes the state colour the default for Material Text and Icon calls inside
        // content.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
