/*
 * Draws the public profile rows as a Compose list on the artist's background color, with one
 * layout per PublicProfileItem type. Header rows show a round 96 dp avatar, the username in bold
 * and an optional 20 dp badge. Text rows show a small, dimmed title above the value. Link rows are
 * underlined and pass their URL to onLinkClick. The list stays composed while loading, and a
 * centered spinner is drawn over it when isLoading is true.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileItem

/**
 * GlideImage needs Glide's experimental opt-in, which this annotation provides.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PublicProfileFragmentView(isLoading: Boolean, items: List<PublicProfileItem>, onLinkClick: (String) -> Unit) {
    // Read from the shared config on each composition; every text uses it, with reduced alpha for
    // titles and for the avatar placeholder.
    val textColor = ArtistConfig.shared.primaryTextColor.toColorComposable()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ArtistConfig.shared.primaryBgColor.toColorComposable()),
    ) {
        // Every row is separated from the next by 16 dp.
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            items(items) { item ->
                when (item) {
                    is PublicProfileItem.Header -> Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With a null avatarUrl the circle still shows, filled with the text color
                        // at 20% alpha.
                        GlideImage(
                            model = item.avatarUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(96.dp)
                                .clip(CircleShape)
                                .background(textColor.copy(alpha = 0.2f)),
                        )
                        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(item.username, color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            // The badge is left out when badgeUrl is null.
                            item.badgeUrl?.let {
                                GlideImage(model = it, contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(20.dp))
                            }
                        }
                    }
                    is PublicProfileItem.Text -> Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The 60% alpha and the smaller size set the title apart from its value.
                        Text(item.title, color = textColor.copy(alpha = 0.6f), fontSize = 12.sp)
                        Text(item.text, color = textColor, fontSize = 16.sp)
                    }
                    is PublicProfileItem.Link -> Text(
                        item.title,
                        color = textColor,
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickable { onLinkClick(item.url) },
                    )
                }
            }
        }
        // Drawn after the list, so it sits on top of it inside the Box.
        if (isLoading) {
            CircularProgressIndicator(color = textColor, modifier = Modifier.align(Alignment.Center))
        }
    }
}
