/*
 * Names the screen that a comments screen was opened from, and each entry carries its section
 * string.
 */
package com.jalverel.helpontour.presentation.features.main.comments.model

import com.jalverel.helpontour.presentation.features.main.comments.BoardAnalytics

enum class CommentsParentSection(val section: String) {
    UPDATES("updates"),
    BOARD(BoardAnalytics.section),
    NOTIFICATION("notification"),
}
