/*
 * Loads one post and maps it to PostDomain, emitting a single Success or Error. Failures in the
 * request and in the mapping both reach catch and become an ApiError.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.data.models.PostDTO
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Like
import com.jalverel.helpontour.domain.core.models.PostDomain
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.domain.post.PostRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PostRepositoryImpl @Inject constructor(
    private val postApi: PostApi,
    private val likeApi: LikeApi,
) : PostRepository {

    override suspend fun getPost(postId: Int): Flow<DomainResponse<PostDomain, ApiError>> = flow<DomainResponse<PostDomain, ApiError>> {
        emit(DomainResponse.Success(postApi.getPost(postId).toDomain()))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    /**
     * Only the author is required: without it ApiUnknownError is thrown and getPost emits Error.
     * Other gaps fall back to defaults. For example, null comment, publishedAt, isExclusive,
     * likesCount and likedByMe give an empty message and date, a post that is not exclusive, and
     * Like(0, false, likeUrl).
     */
    private fun PostDTO.toDomain() = PostDomain(
        id = id,
        authorUI = (authorDTO ?: throw ApiUnknownError(Throwable("Post $id has no author"))).toDomain(),
        message = comment.orEmpty(),
        date = publishedAt?.formatWithoutTime().orEmpty(),
        isExclusive = isExclusive ?: false,
        like = Like(likesCount = likesCount ?: 0, likedByMe = likedByMe ?: false, url = likeUrl),
        chat = chat?.toDomain(),
    )
}
