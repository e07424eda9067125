/*
 * Injectable DeleteCommentUseCase that passes the URL and comment id unchanged to
 * CommentsRepository.deleteComment and returns the repository's completion flow, adding no logic
 * of its own.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DeleteCommentUseCaseImpl @Inject constructor(
    private val commentsRepository: CommentsRepository,
): DeleteCommentUseCase {

    override suspend operator fun invoke(
        url: String,
        commentId: Int,
    ): Flow<CompleteResponse<ApiError>> {
        return commentsRepository.deleteComment(
            url = url,
            commentId = commentId,
        )
    }
}
