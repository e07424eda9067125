/*
 * Defines the error events that the comments feature can report to analytics. One object groups
 * ten data classes. Each class pairs a fixed snake_case event name with a message and section
 * supplied by the caller. It passes these, plus the object's subsection, to the AnalyticsError
 * base. Callers create one instance for each failure.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import com.jalverel.helpontour.core.logging.AnalyticsError
import com.jalverel.helpontour.core.logging.AnalyticsSubsection

/**
 * The "comments" argument goes to the AnalyticsSubsection constructor. The nested classes read the
 * inherited subsection from this object, so every error below shares it without callers passing
 * it.
 */
object CommentsAnalytics : AnalyticsSubsection("comments") {

    /**
     * The section comes from the caller, so one failure type can be attributed to whichever screen
     * raised it. Because this is a data class, two instances with equal message and section
     * compare equal.
     */
    data class ErrorBlockingAuthor(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_blocking_author",
        message = message,
    )

    data class ErrorDeletingComment(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_deleting_comment",
        message = message,
    )

    data class ErrorLikingComment(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_liking_comment",
        message = message,
    )

    data class ErrorLikingPost(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_liking_post",
        message = message,
    )

    data class ErrorLoadingComments(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_loading_comments",
        message = message,
    )

    data class ErrorLoadingPost(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_loading_post",
        message = message,
    )

    data class ErrorLoadingUsersToMention(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_loading_users_to_mention",
        message = message,
    )

    data class ErrorPostingComment(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_posting_comment",
        message = message,
    )

    data class ErrorReportingAuthor(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_reporting_author",
        message = message,
    )

    /**
     * Each class differs from the others only in its fixed name string, so that string alone tells
     * these events apart once they are treated as AnalyticsError.
     */
    data class ErrorReportingComment(
        override val message: String,
        override val section: String
    ) : AnalyticsError(
        section = section,
        subsection = subsection,
        name = "error_reporting_comment",
        message = message,
    )
}
