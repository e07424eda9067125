/*
 * Builds tour event styling from the artist configuration. It uses the primary background colour
 * and the claim-code button's two icons, each turned from its configured string into a bitmap by
 * DrawableBuilder.
 */
package com.jalverel.helpontour.domain.configuration.tour.event

import androidx.compose.ui.graphics.asImageBitmap
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

import javax.inject.Inject

class GetTourEventConfigUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : GetTourEventConfigUseCase {

    override operator fun invoke(): TourEventConfigUI {
        val artistConfig = configurationRepository.getArtistConfiguration()
        val claimCodeButton = artistConfig.event.claimCodeButton

        return TourEventConfigUI(
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            claimCodeButtonConfigUI = ClaimCodeButtonConfigUI(
                unlockCodeIcon = claimCodeButton.unlockCodeIcon.toIconUI(),
                copyCodeIcon = claimCodeButton.copyCodeIcon.toIconUI(),
            ),
        )
    }

    /**
     * Gives null when the string is null or when DrawableBuilder returns null, so that icon slot
     * is left empty instead of the call failing.
     */
    private fun String?.toIconUI(): IconUI? =
        this?.let { DrawableBuilder.getBitmapImage(it) }?.let { IconUI.Bitmap(it.asImageBitmap()) }
}
