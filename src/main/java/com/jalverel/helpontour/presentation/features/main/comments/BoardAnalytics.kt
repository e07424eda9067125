/*
 * Defines analytics names for the board section, with board_feed nested inside it. Each error
 * passes the section, subsection, a fixed event name and its message to AnalyticsError.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import com.jalverel.helpontour.core.logging.AnalyticsError
import com.jalverel.helpontour.core.logging.AnalyticsSection
import com.jalverel.helpontour.core.logging.AnalyticsSubsection

object BoardAnalytics : AnalyticsSection("board") {

    object BoardFeedPage : AnalyticsSubsection("board_feed") {

        /**
         * The message comes from the constructor, so each instance carries its own detail while
         * the event name stays fixed.
         */
        data class ErrorCreatingPost(override val message: String) : AnalyticsError(
            BoardAnalytics.section,
            BoardFeedPage.subsection,
            "error_creating_post",
            message
        )

        data class ErrorRecreatingPost(override val message: String) : AnalyticsError(
            BoardAnalytics.section,
            BoardFeedPage.subsection,
            "error_recreating_post",
            message
        )
    }

}
