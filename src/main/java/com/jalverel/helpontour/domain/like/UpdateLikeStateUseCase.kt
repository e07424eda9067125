/*
 * Contract that takes the current Like and returns a flow of the repository's responses for the
 * opposite state.
 */
package com.jalverel.helpontour.domain.like

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Like

import kotlinx.coroutines.flow.Flow

interface UpdateLikeStateUseCase {

    suspend operator fun invoke(like: Like): Flow<DomainResponse<Like, ApiError>>
}
