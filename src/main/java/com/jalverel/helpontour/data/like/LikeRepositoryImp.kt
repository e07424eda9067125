/*
 * Wraps each like and unlike call in a cold flow that emits one DomainResponse: Success with the
 * mapped Like, or Error with the thrown failure turned into ApiError.
 */
package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Like
import com.jalverel.helpontour.domain.like.LikeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LikeRepositoryImp @Inject constructor(private val likeApi: LikeApi) : LikeRepository {
    override suspend fun like(url: String): Flow<DomainResponse<Like, ApiError>> = flow<DomainResponse<Like, ApiError>> {
        // The request runs each time the flow is collected, not when like is called.
        emit(DomainResponse.Success(likeApi.like(url).toDomain(url)))
    }.catch {
        // HTTP and network exceptions end here instead of reaching the collector.
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun unlike(url: String): Flow<DomainResponse<Like, ApiError>> = flow<DomainResponse<Like, ApiError>> {
        emit(DomainResponse.Success(likeApi.unlike(url).toDomain(url)))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }
}
