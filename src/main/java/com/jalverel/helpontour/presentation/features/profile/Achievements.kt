/*
 * Renders a profile achievements card: a rounded, colored column with a title above a box that
 * shows a horizontally scrolling row of circular achievement images, with an error label and a
 * loading spinner centered over that same box. AchievementsComposable works out a minimum card
 * height and chooses what to show from the item's achievements, error and loading fields.
 * AchievementComposable draws each achievement and dims and recolors it when locked. Both take
 * their colors and text settings from the same AchievementsConfigUI.
 */
package com.jalverel.helpontour.presentation.features.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.configuration.profile.AchievementsConfigUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileAchievementsItemUIModel
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Used both as each image's side length and in the card's minimum height, so the two stay in step.
 */
private const val ACHIEVEMENT_IMAGE_SIZE = 75
private const val TITLE_BOTTOM_PADDING = 8
private const val CARD_PADDING = 16

@Composable
fun AchievementsComposable(
    achievementsItem: ProfileAchievementsItemUIModel
) {
    val ui = achievementsItem.achievementsConfigUI

    // Reserves room for the title plus one image row, so the card keeps its height while loading
    // or empty. The font size value is read as dp, so fontSize 16 gives 16 + 75 + 16 * 2 + 8 =
    // 131dp.
    val minHeight =
        (ui.titleConfigUI.labelParamsUI.fontSize.value.dp
                + ACHIEVEMENT_IMAGE_SIZE.dp
                + CARD_PADDING.dp * 2
                + TITLE_BOTTOM_PADDING.dp)

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight)
                .clip(RoundedCornerShape(8.dp))
                .background(ui.backgroundColor)
                .padding(CARD_PADDING.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextWithConfig(
                text = ui.titleConfigUI.text,
                config = ui.titleConfigUI.labelParamsUI,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = TITLE_BOTTOM_PADDING.dp
                    )
            )

            // weight(1f) gives this box the column height left under the title, and Box lets the
            // error and spinner sit centered over the row.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                if (achievementsItem.achievements.isNotEmpty()) {
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        // Items are keyed by achievement id so they keep their identity across
                        // updates, and LazyRow throws if two ids are the same.
                        items(
                            count = achievementsItem.achievements.count(),
                            key = { achievementsItem.achievements[it].id }
                        ) {
                            AchievementComposable(
                                ui = ui, achievement = achievementsItem.achievements[it])
                        }
                    }
                }
                // The three checks are independent, so the row, the error and the spinner can all
                // show at once, with later ones drawn on top.
                if (achievementsItem.error != null) {
                    TextWithConfig(
                        text = achievementsItem.error,
                        config = ui.errorLabelParamsUI,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                if (achievementsItem.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = ui.progressColor
                    )
                }
            }
        }
    }
}

@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
internal fun AchievementComposable(
    ui: AchievementsConfigUI,
    achievement: Achievement
) {
    val color = if (achievement.locked) {
        ui.lockedItem.backgroundColor
    } else {
        ui.unlockedItem.backgroundColor
    }

    // Padding comes before size, so the 8dp gap lies outside the 75dp circle. Because alpha
    // follows background, the circle keeps full opacity and only the image is dimmed.
    val modifier = Modifier
        .padding(end = 8.dp)
        .size(ACHIEVEMENT_IMAGE_SIZE.dp)
        .background(color, CircleShape)
        .alpha(if (achievement.locked) 0.5f else 1f)

    // ContentScale.Inside shrinks an image larger than the circle to fit inside it, and never
    // enlarges a smaller one.
    GlideImage(
        model = achievement.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Inside,
        modifier = modifier
    )
}
