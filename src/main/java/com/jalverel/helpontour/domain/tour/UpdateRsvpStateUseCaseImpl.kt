/*
 * Passes the event id and the possibly null rsvpId to TourRepository.updateRsvpState and returns
 * that flow unchanged.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class UpdateRsvpStateUseCaseImpl @Inject constructor(
    private val tourRepository: TourRepository,
) : UpdateRsvpStateUseCase {

    override suspend operator fun invoke(eventId: Int, rsvpId: Int?): Flow<DomainResponse<Int, ApiError>> {
        return tourRepository.updateRsvpState(eventId, rsvpId)
    }
}
