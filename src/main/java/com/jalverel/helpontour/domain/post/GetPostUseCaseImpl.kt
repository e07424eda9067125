/*
 * Loads one post by id by delegating to PostRepository.getPost and returning its flow of
 * PostDomain or ApiError responses unchanged.
 */
package com.jalverel.helpontour.domain.post

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.PostDomain

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetPostUseCaseImpl @Inject constructor(
    private val postRepository: PostRepository,
) : GetPostUseCase {

    override suspend operator fun invoke(postId: Int): Flow<DomainResponse<PostDomain, ApiError>> {
        return postRepository.getPost(postId)
    }
}
