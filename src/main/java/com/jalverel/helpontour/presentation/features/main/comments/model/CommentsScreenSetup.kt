/*
 * Chooses what a comments screen shows: a chat's comments alone, or a post by id with one comment
 * optionally highlighted.
 */
package com.jalverel.helpontour.presentation.features.main.comments.model

import com.jalverel.helpontour.domain.core.models.ChatDomain

sealed class CommentsScreenSetup {
    data class OnlyComments(val chat: ChatDomain) : CommentsScreenSetup()
    data class PostWithComments(val postId: Int, val highlightedCommentId: Int? = null) : CommentsScreenSetup()
}
