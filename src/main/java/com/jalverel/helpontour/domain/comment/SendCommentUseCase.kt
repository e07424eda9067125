/*
 * Use-case contract for posting a comment, optionally as a reply. Callers invoke it like a
 * function from a coroutine and collect the returned Flow.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.presentation.legacy.models.Comment

import kotlinx.coroutines.flow.Flow

interface SendCommentUseCase {

    suspend operator fun invoke(
        url: String,
        text: String,
        replyToCommentId: Int?,
    ): Flow<DomainResponse<Comment, ApiError>>
}
