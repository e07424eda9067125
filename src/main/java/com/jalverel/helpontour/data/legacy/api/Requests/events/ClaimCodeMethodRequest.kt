/*
 * Declares the suspending contract for fetching a ClaimCodeMethodDTO from a URL the caller
 * supplies.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.models.ClaimCodeMethodDTO

@Deprecated(message = "Delete when refactor to clean architecture is finished")
interface ClaimCodeMethodRequest {
    suspend fun execute(url: String): ClaimCodeMethodDTO
}
