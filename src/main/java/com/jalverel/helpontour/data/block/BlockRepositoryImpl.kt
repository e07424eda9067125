/*
 * Blocks a user through the API and reports the outcome as a cold flow that emits one Success or
 * one Error.
 */
package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.block.BlockRepository
import com.jalverel.helpontour.domain.core.CompleteResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BlockRepositoryImpl @Inject constructor(private val blockApi: BlockApi) : BlockRepository {
    override suspend fun blockUser(userId: Int): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        // The request runs only when the flow is collected. Any exception, HTTP or otherwise,
        // becomes an ApiError through toApiError in catch.
        blockApi.blockUser(userId)
        emit(CompleteResponse.Success)
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }
}
