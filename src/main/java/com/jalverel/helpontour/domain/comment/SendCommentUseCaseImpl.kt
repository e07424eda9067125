/*
 * Forwards every argument unchanged to CommentsRepository.sendComment and hands back its Flow as
 * is, adding no mapping, validation or error handling.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.presentation.legacy.models.Comment

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SendCommentUseCaseImpl @Inject constructor(
    private val commentsRepository: CommentsRepository,
): SendCommentUseCase {

    override suspend operator fun invoke(
        url: String,
        text: String,
        replyToCommentId: Int?,
    ): Flow<DomainResponse<Comment, ApiError>> {
        // Named arguments keep url and text from being swapped silently, since both are Strings
        // and the compiler would accept either order.
        return commentsRepository.sendComment(
            url = url,
            text = text,
            replyToCommentId = replyToCommentId,
        )
    }
}
