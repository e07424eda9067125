/*
 * Draws a pill-shaped chip holding a single 20 dp icon on the configured background and fades it
 * to reflect state; the chip handles no touch, so callers pass enabled and pressed flags.
 */
package com.jalverel.helpontour.presentation.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.models.ChipConfigUI

@Composable
fun ChipComposable(
    config: ChipConfigUI,
    isEnabled: Boolean,
    isPressed: Boolean,
) {
    // Disabled wins over pressed: alpha 0.6 when disabled, 0.4 while pressed, else fully opaque.
    // RoundedCornerShape(50) is a 50 percent radius, so the ends stay round at any size.
    Box(
        modifier = Modifier
            .alpha(if (!isEnabled) 0.6f else if (isPressed) 0.4f else 1f)
            .background(config.backgroundColor, RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        HelpOnTourIcon(icon = config.icon, contentDescription = null, modifier = Modifier.size(20.dp))
    }
}
