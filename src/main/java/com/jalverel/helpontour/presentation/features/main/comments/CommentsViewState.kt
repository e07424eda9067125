/*
 * Immutable state for a comments screen, plus the single alert that screen can show.
 * CommentsViewState holds the post, comments, draft text, reply target, mention candidates and
 * progress flags. CommentsAlert lists the messages and dialogs that can appear.
 */
package com.jalverel.helpontour.presentation.features.main.comments

import com.jalverel.helpontour.domain.configuration.postWithComments.CommentConfigUI
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.presentation.legacy.models.Comment

/**
 * Only config has no default, so a new state starts as loading, with no post, no comments, empty
 * input and no alert.
 */
data class CommentsViewState(
    val config: CommentConfigUI,
    val post: PostDomain? = null,
    val comments: List<Comment> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingNextPage: Boolean = false,
    val inputText: String = "",
    val replyTo: Comment? = null,
    val usersToMention: List<Author> = emptyList(),
    val isSending: Boolean = false,
    val highlightedCommentId: Int? = null,
    val alert: CommentsAlert? = null,
)

/**
 * Only one alert is held at a time, because the state keeps a single nullable alert field where
 * null means none is shown.
 */
sealed class CommentsAlert {
    data class Error(val message: String) : CommentsAlert()
    object Unauthorized : CommentsAlert()
    data class OwnCommentActions(val comment: Comment) : CommentsAlert()
    data class OtherCommentActions(val comment: Comment) : CommentsAlert()
    data class ConfirmDelete(val comment: Comment) : CommentsAlert()
}
