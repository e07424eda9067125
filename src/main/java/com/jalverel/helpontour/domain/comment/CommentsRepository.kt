/*
 * Domain contract for comment operations on the resource identified by url. Each suspend call
 * returns a Flow whose results carry ApiError on failure.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.CommentsPage
import com.jalverel.helpontour.presentation.legacy.models.Comment

import kotlinx.coroutines.flow.Flow

interface CommentsRepository {

    /**
     * Deletion yields only a completion or an ApiError, with no payload, so callers cannot read
     * back the removed comment from this result.
     */
    suspend fun deleteComment(
        url: String,
        commentId: Int,
    ): Flow<CompleteResponse<ApiError>>

    suspend fun getComments(
        url: String,
    ): Flow<DomainResponse<CommentsPage, ApiError>>

    /**
     * On success the created Comment is returned, which lets callers show it without reloading the
     * whole CommentsPage.
     */
    suspend fun sendComment(
        url: String,
        text: String,
        replyToCommentId: Int?,
    ): Flow<DomainResponse<Comment, ApiError>>
}
