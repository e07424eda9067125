/*
 * Contract for deleting a comment by id under a given URL, reporting completion or an ApiError.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow

interface DeleteCommentUseCase {

    suspend operator fun invoke(
        url: String,
        commentId: Int,
    ): Flow<CompleteResponse<ApiError>>
}
