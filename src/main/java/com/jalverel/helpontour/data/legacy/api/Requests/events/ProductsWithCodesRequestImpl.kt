/*
 * Fetches a ProductWithCodeDTO list with a Retrofit GET to the given URL, creating the service
 * proxy from networkService on every execute call.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import retrofit2.http.GET
import retrofit2.http.Url

class ProductsWithCodesRequestImpl() : ProductsWithCodesRequest {
    internal interface Service {
        @GET
        suspend fun retrieve(@Url url: String): List<ProductWithCodeDTO>
    }

    var networkService: NetworkService = NetworkService.instance

    /**
     * HTTP and parsing failures from the Retrofit call are not caught here and propagate to the
     * caller.
     */
    override suspend fun execute(url: String): List<ProductWithCodeDTO> {
        return networkService.buildServiceProvider().create(Service::class.java).retrieve(url)
    }
}
