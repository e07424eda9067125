/*
 * An icon button's icon plus its colours for each state.
 */
package com.jalverel.helpontour.domain.configuration.models

import com.jalverel.helpontour.presentation.components.models.IconUI

data class IconButtonConfigUI(
    val icon: IconUI,
    val iconColors: StateListColorUI,
)
