/*
 * Builds the notification center's title and styling from the artist configuration, reusing the
 * community board chat's separator and comment item styles for notification rows.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetNotificationCenterConfigUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationCenterConfigUseCase {

    override operator fun invoke(): NotificationCenterConfigUI {
        // Read once per call, so every colour and label here comes from the same configuration
        // object.
        val artistConfig = configurationRepository.getArtistConfiguration()
        val commentsScreen = artistConfig.communityBoardChat
        val commentItem = commentsScreen.commentItem

        // Rows take the primary background like the screen itself, titles take the chat username
        // style, and messages take the chat body style. The date falls back to the body label when
        // the comment item has no time label, so it always has a style.
        return NotificationCenterConfigUI(
            title = resourcesProvider.getString(R.string.notification_center_title),
            backgroundColor = artistConfig.primaryBgColor.toColorComposable(),
            separatorColor = commentsScreen.separatorColor.toColorComposable(),
            notificationWithMessageConfigUI = NotificationWithMessageConfigUI(
                itemBackgroundColor = artistConfig.primaryBgColor.toColorComposable(),
                disclosureIconColor = artistConfig.iconColor.toColorComposable(),
                titleLabelParamsUI = commentItem.usernameLabel.toUI(),
                messageConfigUI = commentItem.bodyLabel.toUI(),
                dateLabelParamsUI = (commentItem.timeLabel ?: commentItem.bodyLabel).toUI(),
            ),
        )
    }
}
