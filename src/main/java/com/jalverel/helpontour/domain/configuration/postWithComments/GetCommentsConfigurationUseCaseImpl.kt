/*
 * Builds the full styling for a post with its comments from the artist configuration. It reads the
 * configuration once and derives the shared pieces (date label, avatar, like button). It then puts
 * the same instances into both the post and the comment item, so the two always look alike.
 * Exclusive badge and author styles come from the feed parameters; the other label styles come
 * from the community board chat's comment item.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.models.AvatarConfigUI
import com.jalverel.helpontour.domain.configuration.models.IconAndTextConfigUI
import com.jalverel.helpontour.domain.configuration.models.IconButtonConfigUI
import com.jalverel.helpontour.domain.configuration.models.LikeButtonConfigUI
import com.jalverel.helpontour.domain.configuration.models.toStateListColorUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.toStateListUI
import com.jalverel.helpontour.presentation.components.models.toUI

import javax.inject.Inject

class GetCommentsConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetCommentsConfigurationUseCase {

    /**
     * Each call rebuilds every value from the repository; there is no caching here.
     */
    override operator fun invoke(): CommentConfigUI {
        val artistConfig = configurationRepository.getArtistConfiguration()
        val commentsScreen = artistConfig.communityBoardChat
        val commentItem = commentsScreen.commentItem
        val feedParams = artistConfig.feedParams
        // When the comment item has no time label, dates are styled like the body text, so the
        // post date and the like count always have a style. For example, a config with only a body
        // label gives the body, the date and the count all the body label's style.
        val dateLabel = commentItem.timeLabel ?: commentItem.bodyLabel
        val avatarConfigUI = AvatarConfigUI(
            backgroundColor = commentItem.avatar.backgroundColor.toColorComposable(),
        )
        // The not-liked colour and the count style follow the date label, so an unliked button
        // matches the date text and a liked one shows in the icon colour.
        val likeButtonConfigUI = LikeButtonConfigUI(
            likedColor = artistConfig.iconColor.toColorComposable(),
            notLikedColor = dateLabel.color.toColorComposable(),
            countLabelParamsUI = dateLabel.toUI(),
        )

        // The screen background is the chat's own background colour, unlike the notification
        // screens, which use the primary background.
        return CommentConfigUI(
            title = resourcesProvider.getString(R.string.comments_toolbar_title),
            backgroundColor = commentsScreen.backgroundColor.toColorComposable(),
            separatorColor = commentsScreen.separatorColor.toColorComposable(),
            isTransitionToUserProfileEnabled = commentItem.isTransitionToUserProfileEnabled,
            postConfigUI = PostConfigUI(
                avatarConfigUI = avatarConfigUI,
                exclusiveConfigUI = IconAndTextConfigUI(
                    icon = IconUI.Resource(
                        resource = R.drawable.ic_locked_post,
                        color = feedParams.exclusiveLabel.color.toColorComposable(),
                    ),
                    labelParamsUI = feedParams.exclusiveLabel.toUI(),
                ),
                authorLabelParamsUI = feedParams.authorLabel.toUI(),
                messageLabelParamsUI = commentItem.bodyLabel.toUI(),
                dateLabelParamsUI = dateLabel.toUI(),
                likeButtonConfigUI = likeButtonConfigUI,
            ),
            commentItemConfigUI = CommentConfigUI.CommentItemConfigUI(
                avatarConfigUI = avatarConfigUI,
                usernameStateListParamsUI = commentItem.usernameLabel.toStateListUI(),
                bodyLabelParamsUI = commentItem.bodyLabel.toStateListUI(),
                timeLabelParamsUI = commentItem.timeLabel?.toStateListUI(),
                moreButtonConfigUI = IconButtonConfigUI(
                    icon = IconUI.Resource(
                        resource = R.drawable.ic_more,
                        color = artistConfig.iconColor.toColorComposable(),
                    ),
                    iconColors = artistConfig.iconColor.toStateListColorUI(),
                ),
                likeButtonConfigUI = likeButtonConfigUI,
                isReplyButtonVisible = commentItem.isReplyButtonVisible,
                replyButtonConfigUI = commentItem.replyButton?.let {
                    // Built only when the config has a reply button; otherwise it is null even if
                    // isReplyButtonVisible is true, so visibility and styling have to be read
                    // separately.
                    CommentConfigUI.ReplyButtonConfigUI(titleLabelWithStateListParamsUI = it.title.toUI())
                },
            ),
        )
    }
}
