/*
 * Builds the app's configured button on top of HelpOnTourButton: shape, background and label
 * colours come from a ButtonConfigUI, with an optional leading icon before the label. One
 * remembered interaction source is shared with the clickable container, so background and label
 * switch colour together on press. primaryButtonModifier supplies full width and a 48 dp minimum
 * height.
 */
package com.jalverel.helpontour.presentation.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.models.ButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.select
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

/**
 * heightIn sets only a minimum, so content taller than 48 dp still grows the button.
 */
val primaryButtonModifier: Modifier = Modifier
    .fillMaxWidth()
    .heightIn(min = 48.dp)

@Composable
fun CommonButton(
    text: String,
    buttonConfig: ButtonConfigUI,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: IconUI? = null,
) {
    // Remembered so the source survives recomposition; a new one each time would lose the press
    // being tracked.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    HelpOnTourButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(buttonConfig.cornerRadius),
        containerColor = buttonConfig.backgroundColors.select(enabled, isPressed),
        interactionSource = interactionSource,
        textColor = buttonConfig.title.colors,
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // With no leading icon neither the icon nor the 8 dp spacer is added, so the label
            // starts right at the 16 dp padding.
            leadingIcon?.let {
                HelpOnTourIcon(icon = it, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
            }
            TextWithConfig(
                text = text,
                stateListParamsUI = buttonConfig.title,
                isEnabled = enabled,
                isPressed = isPressed,
            )
        }
    }
}
