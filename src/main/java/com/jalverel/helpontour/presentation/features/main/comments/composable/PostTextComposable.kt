/*
 * Shows one post as a row, with the author's round avatar on the left and a column of post details
 * on the right. Taps on the avatar and on the author label both call onUserClick with the post's
 * author, and the like button calls onLikeClick. Colors and text styles come from the matching
 * parts of postConfig, while sizes and spacing are fixed here.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.configuration.postWithComments.PostConfigUI
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.button.LikeButton
import com.jalverel.helpontour.presentation.components.text.IconAndText
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The opt-in is needed because GlideImage belongs to Glide's experimental Compose API. The
 * caller's modifier applies only to the outer row.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PostTextComposable(
    post: PostDomain,
    postConfig: PostConfigUI,
    modifier: Modifier = Modifier,
    onLikeClick: () -> Unit,
    onUserClick: (Author) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Wrapping the avatar in a button makes it clickable. The configured background color is
        // drawn in the same circle behind the image, so it shows wherever the image does not
        // cover, for example before it loads.
        HelpOnTourButton(
            onClick = {
                onUserClick(post.authorUI)
            },
            content = {
                GlideImage(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(
                            color = postConfig.avatarConfigUI.backgroundColor,
                            shape = CircleShape
                        ),
                    model = post.authorUI.avatarUrl,
                    contentDescription = "avatar",
                    contentScale = ContentScale.Crop
                )
            }
        )
        // The 12.dp start padding keeps the text column apart from the 40.dp avatar.
        Column(
            modifier = Modifier
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The exclusive marker appears only for flagged posts. Otherwise the column starts
            // with the author name.
            if (post.isExclusive) {
                IconAndText(
                    text = stringResource(id = R.string.updates_exclusive),
                    config = postConfig.exclusiveConfigUI
                )
            }
            // This uses the same callback and author as the avatar, so both lead to the same
            // action.
            AuthorComposable(
                text = post.authorUI.name,
                badgeUrl = post.authorUI.badgeUrl,
                config = postConfig.authorLabelParamsUI,
                onClick = {
                    onUserClick(post.authorUI)
                }
            )
            TextWithConfig(
                text = post.message,
                config = postConfig.messageLabelParamsUI,
            )
            // The date and like button share one row, vertically centered, 8.dp below the message.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextWithConfig(
                    text = post.date,
                    config = postConfig.dateLabelParamsUI
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The arguments are positional, so their order must match LikeButton's parameters:
                // count, liked state, config, callback. onLikeClick takes no arguments, so the
                // caller must already know which post it belongs to.
                LikeButton(
                    post.likesCount,
                    post.like.likedByMe,
                    postConfig.likeButtonConfigUI,
                    onLikeClick
                )
            }
        }
    }
}
