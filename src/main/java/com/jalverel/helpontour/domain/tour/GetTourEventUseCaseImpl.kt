/*
 * Delegates to TourRepository.getTourEvent with the event id and returns that flow unchanged, with
 * no mapping.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetTourEventUseCaseImpl @Inject constructor(
    private val tourRepository: TourRepository,
) : GetTourEventUseCase {

    override suspend operator fun invoke(eventId: Int): Flow<DomainResponse<TourEvent, ApiError>> {
        return tourRepository.getTourEvent(eventId)
    }
}
