/*
 * Draws an author's name, then an optional small badge image, in one clickable row that is
 * centered vertically. The two overloads differ only in how the name gets its style: a state-list
 * config or a single label config. Both pass the badge to a private helper that loads it with
 * Glide.
 */
package com.jalverel.helpontour.presentation.features.main.comments.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun AuthorComposable(
    authorName: String,
    authorBadge: String?,
    commentItemConfig: LabelWithStateListParamsUI,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier.clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The whole row, name and badge together, is one tap target.
    TextWithConfig(text = authorName, stateListParamsUI = commentItemConfig)
    AuthorBadge(authorBadge)
}

@Composable
fun AuthorComposable(
    text: String,
    badgeUrl: String?,
    config: LabelParamsUI,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier.clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
) {
    TextWithConfig(text = text, config = config)
    AuthorBadge(badgeUrl)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun AuthorBadge(badgeUrl: String?) {
    // A null or blank URL draws nothing, so the row holds only the name and no empty 4dp gap is
    // left behind.
    if (badgeUrl.isNullOrBlank()) return
    // The 4dp start padding keeps the 16dp badge apart from the end of the name.
    GlideImage(
        model = badgeUrl,
        contentDescription = "badge",
        modifier = Modifier
            .padding(start = 4.dp)
            .size(16.dp),
    )
}
