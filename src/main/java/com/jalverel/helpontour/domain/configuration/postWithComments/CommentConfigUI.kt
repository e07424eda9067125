/*
 * Groups the comments screen's styling: screen title and colours, whether tapping through to a
 * user profile is allowed, the post shown above the comments, and each comment item.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import androidx.compose.ui.graphics.Color
import com.jalverel.helpontour.domain.configuration.models.AvatarConfigUI
import com.jalverel.helpontour.domain.configuration.models.IconButtonConfigUI
import com.jalverel.helpontour.domain.configuration.models.LikeButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI

data class CommentConfigUI(
    val title: String,
    val backgroundColor: Color,
    val separatorColor: Color,
    val isTransitionToUserProfileEnabled: Boolean,
    val postConfigUI: PostConfigUI,
    val commentItemConfigUI: CommentItemConfigUI,
) {
    /**
     * timeLabelParamsUI is null when the config gives no time label, and replyButtonConfigUI is
     * null when it gives no reply button; label styles here carry colours for each state.
     */
    data class CommentItemConfigUI(
        val avatarConfigUI: AvatarConfigUI,
        val usernameStateListParamsUI: LabelWithStateListParamsUI,
        val bodyLabelParamsUI: LabelWithStateListParamsUI,
        val timeLabelParamsUI: LabelWithStateListParamsUI?,
        val moreButtonConfigUI: IconButtonConfigUI,
        val likeButtonConfigUI: LikeButtonConfigUI,
        val isReplyButtonVisible: Boolean,
        val replyButtonConfigUI: ReplyButtonConfigUI?,
    )

    data class ReplyButtonConfigUI(
        val titleLabelWithStateListParamsUI: LabelWithStateListParamsUI,
    )
}
