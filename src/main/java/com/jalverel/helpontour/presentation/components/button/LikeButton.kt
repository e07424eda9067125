/*
 * Draws a like control: a filled or outlined heart coloured by whether the user liked the item,
 * then the like count in the configured label style. The click is only passed on; the caller owns
 * liked state and count.
 */
package com.jalverel.helpontour.presentation.components.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.domain.configuration.models.LikeButtonConfigUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

@Composable
fun LikeButton(
    likesCount: Int,
    likedByMe: Boolean,
    likeButtonConfigUI: LikeButtonConfigUI,
    onClick: () -> Unit,
) {
    // Defaults leave the container rectangular, transparent and enabled.
    HelpOnTourButton(onClick = onClick) {
        Row(modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The heart reuses the count label's font size so glyph and number match in size.
            Text(
                text = if (likedByMe) "♥" else "♡",
                color = if (likedByMe) likeButtonConfigUI.likedColor else likeButtonConfigUI.notLikedColor,
                fontSize = likeButtonConfigUI.countLabelParamsUI.fontSize,
            )
            // A count of zero or below shows the heart alone; likesCount = 3 draws the heart, a 4
            // dp gap and "3".
            if (likesCount > 0) {
                Spacer(modifier = Modifier.width(4.dp))
                TextWithConfig(text = likesCount.toString(), config = likeButtonConfigUI.countLabelParamsUI)
            }
        }
    }
}
