/*
 * Domain contract for blocking a user by id, reporting completion or an ApiError through a flow.
 */
package com.jalverel.helpontour.domain.block

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow

interface BlockRepository {

    suspend fun blockUser(userId: Int): Flow<CompleteResponse<ApiError>>
}
