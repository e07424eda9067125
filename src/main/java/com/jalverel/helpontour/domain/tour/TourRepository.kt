/*
 * Repository contract for tour events: loading one by id, claiming a code through a given URL for
 * a product, and updating an RSVP. The RSVP call takes a nullable rsvpId and answers with an Int.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface TourRepository {

    suspend fun getTourEvent(eventId: Int): Flow<DomainResponse<TourEvent, ApiError>>

    suspend fun claimTourEventCode(
        claimCodeMethodUrl: String,
        productId: Int,
    ): Flow<DomainResponse<TourEventCodeClaim, ApiError>>

    suspend fun updateRsvpState(eventId: Int, rsvpId: Int?): Flow<DomainResponse<Int, ApiError>>
}
