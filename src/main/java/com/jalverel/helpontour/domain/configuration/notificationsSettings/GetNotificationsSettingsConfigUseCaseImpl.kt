/*
 * Builds the notifications settings screen's look from the artist configuration plus a localized
 * title string resource.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetNotificationsSettingsConfigUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationsSettingsConfigUseCase {

    override operator fun invoke(): NotificationsSettingsConfigUI {
        // Nothing is cached, so each call reads the repository again.
        val artistConfig = configurationRepository.getArtistConfiguration()
        val commentsScreen = artistConfig.communityBoardChat

        // Setting rows reuse the community board chat's separator colour and comment body style, a
        // switch's checked colour is the artist's icon colour, and the screen background is the
        // primary one.
        return NotificationsSettingsConfigUI(
            title = resourcesProvider.getString(R.string.notifications_settings_title),
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            separatorColor = commentsScreen.separatorColor.toColorComposable(),
            itemLabelParamsUI = commentsScreen.commentItem.bodyLabel.toUI(),
            switchCheckedColor = artistConfig.iconColor.toColorComposable(),
        )
    }
}
