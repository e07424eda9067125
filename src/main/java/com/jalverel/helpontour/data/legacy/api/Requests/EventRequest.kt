/*
 * Declares the suspending contract for loading one tour event, as a TourEventDTO, by its integer
 * id.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.tour.TourEventDTO

@Deprecated(message = "Delete when refactor to clean architecture is finished")
interface EventRequest {
    suspend fun execute(id: Int): TourEventDTO
}
