package com.jalverel.helpontour.domain.configuration.models

import com.jalverel.helpontour.core.extensions.toColorComposable

// Enabled colour as given; disabled and pressed ones are lighter shades of it
fun String.toStateListColorUI(): StateListColorUI {
    val color = toColorComposable()
    return StateListColorUI(
        enabledColor = color,
        disabledColor = color.copy(alpha = 0.6f),
        pressedColor = color.copy(alpha = 0.2f),
    )
}
