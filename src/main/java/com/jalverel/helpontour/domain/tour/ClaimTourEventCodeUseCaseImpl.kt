/*
 * Passes the claim URL and product id to TourRepository.claimTourEventCode and returns its flow
 * unchanged. The result is either a claimed presale code or a URL to open in a browser.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ClaimTourEventCodeUseCaseImpl @Inject constructor(
    private val tourRepository: TourRepository,
) : ClaimTourEventCodeUseCase {

    override suspend operator fun invoke(
        claimCodeMethodUrl: String,
        productId: Int,
    ): Flow<DomainResponse<TourEventCodeClaim, ApiError>> {
        return tourRepository.claimTourEventCode(claimCodeMethodUrl, productId)
    }
}
