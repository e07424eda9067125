/*
 * Pairs an icon with the label style of its text, as used for the exclusive-post badge.
 */
package com.jalverel.helpontour.domain.configuration.models

import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class IconAndTextConfigUI(
    val icon: IconUI,
    val labelParamsUI: LabelParamsUI,
)
