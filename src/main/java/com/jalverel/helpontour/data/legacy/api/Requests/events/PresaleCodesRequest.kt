/*
 * Declares the suspending contract for listing the PresaleCodeDTO entries found at a URL.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.models.PresaleCodeDTO

@Deprecated(message = "Delete when refactor to clean architecture is finished")
interface PresaleCodesRequest {
    suspend fun execute(url: String): List<PresaleCodeDTO>
}
