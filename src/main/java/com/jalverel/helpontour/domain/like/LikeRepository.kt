/*
 * Repository contract for liking and unliking an item addressed by its URL. Each call returns a
 * flow of responses that carry the resulting Like or an ApiError.
 */
package com.jalverel.helpontour.domain.like

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Like

import kotlinx.coroutines.flow.Flow

interface LikeRepository {

    suspend fun like(url: String): Flow<DomainResponse<Like, ApiError>>

    suspend fun unlike(url: String): Flow<DomainResponse<Like, ApiError>>
}
