/*
 * Declares the suspending contract for fetching the ProductWithCodeDTO list found at a URL.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.models.ProductWithCodeDTO

@Deprecated(message = "Delete when refactor to clean architecture is finished")
interface ProductsWithCodesRequest {
    suspend fun execute(url: String): List<ProductWithCodeDTO>
}
