/*
 * Repository contract for fetching a single post by its id, as a flow of responses.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.PostDomain

import kotlinx.coroutines.flow.Flow

interface PostRepository {

    suspend fun getPost(postId: Int): Flow<DomainResponse<PostDomain, ApiError>>
}
