/*
 * Contract for loading one page of comments from a URL, giving a CommentsPage or an ApiError.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.CommentsPage

import kotlinx.coroutines.flow.Flow

interface GetCommentsUseCase {

    suspend operator fun invoke(
        url: String,
    ): Flow<DomainResponse<CommentsPage, ApiError>>
}
