/*
 * Styling of the post shown above its comments: avatar, exclusive badge, labels for author,
 * message and date, and the like button. GetCommentsConfigurationUseCaseImpl gives it the same
 * avatar and like button objects as the comment items.
 */
package com.jalverel.helpontour.domain.configuration.postWithComments

import com.jalverel.helpontour.domain.configuration.models.AvatarConfigUI
import com.jalverel.helpontour.domain.configuration.models.IconAndTextConfigUI
import com.jalverel.helpontour.domain.configuration.models.LikeButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

data class PostConfigUI(
    val avatarConfigUI: AvatarConfigUI,
    val exclusiveConfigUI: IconAndTextConfigUI,
    val authorLabelParamsUI: LabelParamsUI,
    val messageLabelParamsUI: LabelParamsUI,
    val dateLabelParamsUI: LabelParamsUI,
    val likeButtonConfigUI: LikeButtonConfigUI,
)
