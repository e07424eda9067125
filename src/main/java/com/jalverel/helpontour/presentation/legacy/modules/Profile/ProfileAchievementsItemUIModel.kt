/*
 * Holds what the profile achievements item shows: its configuration, the achievements, an error
 * text or null, and loading.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.configuration.profile.AchievementsConfigUI

data class ProfileAchievementsItemUIModel(
    val achievementsConfigUI: AchievementsConfigUI,
    val achievements: List<Achievement>,
    val error: String?,
    val loading: Boolean,
)
