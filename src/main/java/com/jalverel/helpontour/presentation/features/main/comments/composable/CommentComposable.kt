/*
 * Renders one comment as a row: a tappable round avatar, then a column holding the author line
 * with a more-options button, the comment body, and a footer with the date, an optional like
 * button and an optional reply link. All colors, icons and text styles come from the
 * CommentConfigUI passed in. The composable keeps no state; each tap is handed to a callback with
 * either the comment or its author. The avatar and the author name both call onUserClick with the
 * same author.
 */
package com.jalverel.helpontour.presentation.features.main.comments.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.domain.configuration.postWithComments.CommentConfigUI
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.LikeButton
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.text.TextClickable
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.legacy.models.Comment
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * GlideImage belongs to Glide's experimental Compose API, so this opt-in is required to call it
 * here.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CommentComposable(
    commentConfig: CommentConfigUI,
    message: Comment,
    onReplyClick: (comment: Comment) -> Unit,
    onMoreOptionsClick: (comment: Comment) -> Unit,
    onUserClick: (author: Author) -> Unit,
    onLikeClick: (comment: Comment) -> Unit,
    showLikeButton: Boolean,
) {
    // The button configs are read once up front so the button content lambdas below can use them
    // directly.
    val moreButtonConfig = commentConfig.commentItemConfigUI.moreButtonConfigUI
    val likeButtonConfig = commentConfig.commentItemConfigUI.likeButtonConfigUI

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 12.dp, start = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        val itemConfig = commentConfig.commentItemConfigUI

        // Together with the row's 8dp start padding, this spacer places the avatar 24dp from the
        // start edge.
        Spacer(modifier = Modifier.width(16.dp))
        // Wrapping the avatar in a button makes the picture open the author, just as tapping the
        // name does. Inside it, the modifier order is size, then clip, then background, so the
        // config color fills the same 40dp circle behind the cropped image.
        HelpOnTourButton(
            onClick = {
                onUserClick(message.author)
            },
            content = {
                GlideImage(
                    model = message.author.avatarUrl,
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(
                            color = itemConfig.avatarConfigUI.backgroundColor,
                            shape = CircleShape,
                        ),
                    contentScale = ContentScale.Crop,
                )
            }
        )

        // The start padding is applied before fillMaxWidth and the end padding after it. The
        // column takes the rest of the row's width and then insets its own content 16dp from the
        // end.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween keeps the author block at the start and pushes the more-options button
            // to the far end of the line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                AuthorComposable(
                    authorName = message.author.name,
                    authorBadge = message.author.badgeUrl,
                    commentItemConfig = itemConfig.usernameStateListParamsUI,
                    onClick = { onUserClick(message.author) },
                )

                Spacer(modifier = Modifier.width(8.dp))

                HelpOnTourButton(
                    onClick = {
                        onMoreOptionsClick(message)
                    },
                    iconColors = moreButtonConfig.iconColors,
                    content = {
                        HelpOnTourIcon(
                            icon = moreButtonConfig.icon,
                            contentDescription = "icon",
                            modifier = Modifier.size(22.dp),
                        )
                    }
                )
            }

            // The body text uses the item's body label style.
            TextWithConfig(
                text = message.body,
                stateListParamsUI = itemConfig.bodyLabelParamsUI,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start, // Align buttons to the start
                verticalAlignment = Alignment.CenterVertically, // Center buttons vertically
            ) {
                // When the config has no time label style, the date is drawn in the body style
                // instead.
                TextWithConfig(
                    text = message.dateText,
                    stateListParamsUI = itemConfig.timeLabelParamsUI ?: itemConfig.bodyLabelParamsUI,
                )

                // The spacer sits inside this condition, so hiding the like button also removes
                // the gap before it.
                if (showLikeButton) {
                    Spacer(modifier = Modifier.width(6.dp)) // Space between buttons

                    LikeButton(
                        likesCount = message.like.likesCount,
                        likedByMe = message.like.likedByMe,
                        likeButtonConfigUI = likeButtonConfig,
                        onClick = {
                            onLikeClick(message)
                        },
                    )
                }

                // This spacer is outside both conditions, so it is laid out after the date whether
                // or not the like or reply controls appear.
                Spacer(modifier = Modifier.width(6.dp))
                // The reply link needs both the visibility flag and a non-null title style. If
                // either is missing, nothing is drawn and onReplyClick can't be reached from this
                // item.
                if (itemConfig.isReplyButtonVisible) {
                    itemConfig.replyButtonConfigUI?.titleLabelWithStateListParamsUI?.let { config ->
                        TextClickable(
                            text = "Reply",
                            stateListParamsUI = config,
                            onClick = { onReplyClick(message) },
                        )
                    }
                }
            }
        }
    }
}
