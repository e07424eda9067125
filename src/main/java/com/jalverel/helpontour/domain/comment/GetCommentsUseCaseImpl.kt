/*
 * Injectable GetCommentsUseCase that forwards the URL to CommentsRepository.getComments and
 * returns its flow unchanged. The URL is passed through as given, so the caller decides which page
 * is loaded.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.CommentsPage

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetCommentsUseCaseImpl @Inject constructor(
    private val commentsRepository: CommentsRepository,
): GetCommentsUseCase {

    override suspend operator fun invoke(
        url: String,
    ): Flow<DomainResponse<CommentsPage, ApiError>> {
        return commentsRepository.getComments(
            url = url,
        )
    }
}
