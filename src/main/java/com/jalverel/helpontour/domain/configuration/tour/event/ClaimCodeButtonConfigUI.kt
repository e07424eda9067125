/*
 * Optional icons for unlocking and copying a claim code; null means no icon.
 */
package com.jalverel.helpontour.domain.configuration.tour.event

import com.jalverel.helpontour.presentation.components.models.IconUI

data class ClaimCodeButtonConfigUI(
    val unlockCodeIcon: IconUI?,
    val copyCodeIcon: IconUI?,
)
