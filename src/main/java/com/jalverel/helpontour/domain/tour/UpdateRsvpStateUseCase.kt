/*
 * Contract for changing the RSVP of an event, given an optional RSVP id, answering with an Int.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface UpdateRsvpStateUseCase {

    suspend operator fun invoke(eventId: Int, rsvpId: Int?): Flow<DomainResponse<Int, ApiError>>
}
