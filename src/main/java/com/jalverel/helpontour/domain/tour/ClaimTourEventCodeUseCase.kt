/*
 * Contract for claiming a presale code for a product through a given claim URL, answering with a
 * TourEventCodeClaim.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface ClaimTourEventCodeUseCase {

    suspend operator fun invoke(
        claimCodeMethodUrl: String,
        productId: Int,
    ): Flow<DomainResponse<TourEventCodeClaim, ApiError>>
}
