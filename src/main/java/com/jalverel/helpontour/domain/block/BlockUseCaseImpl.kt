/*
 * Injectable BlockUseCase that forwards the user id to BlockRepository.blockUser and returns that
 * completion flow as is, with no checking of the id here.
 */
package com.jalverel.helpontour.domain.block

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class BlockUseCaseImpl @Inject constructor(
    private val blockRepository: BlockRepository,
) : BlockUseCase {

    override suspend operator fun invoke(userId: Int): Flow<CompleteResponse<ApiError>> {
        return blockRepository.blockUser(userId)
    }
}
