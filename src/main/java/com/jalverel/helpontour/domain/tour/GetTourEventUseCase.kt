/*
 * Contract for loading one tour event by id as a flow of responses.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface GetTourEventUseCase {

    suspend operator fun invoke(eventId: Int): Flow<DomainResponse<TourEvent, ApiError>>
}
