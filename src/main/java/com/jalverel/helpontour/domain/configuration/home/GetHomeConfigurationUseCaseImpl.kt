/*
 * Builds the home screen configuration from the repository's home background, resolving it against
 * the artist's videos directory.
 */
package com.jalverel.helpontour.domain.configuration.home

import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.features.signup.home.HomeBackground
import com.jalverel.helpontour.presentation.features.signup.home.toUI

import javax.inject.Inject

class GetHomeConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val artistConfigurationData: ArtistConfigurationData,
) : GetHomeConfigurationUseCase {

    override operator fun invoke(): HomeConfigurationUI {
        val background = configurationRepository.getHomeConfiguration().background

        // If toUI gives null, the background's resource is shown as a plain image, so the screen
        // is always given a background.
        return HomeConfigurationUI(
            background = background.toUI(artistConfigurationData.videosDir)
                ?: HomeBackground.Image(resource = background.resource),
        )
    }
}
