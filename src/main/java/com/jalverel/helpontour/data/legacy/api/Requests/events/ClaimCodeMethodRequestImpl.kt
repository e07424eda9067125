/*
 * Fetches a ClaimCodeMethodDTO with a Retrofit GET to the given URL, through the shared
 * NetworkService unless networkService is reassigned.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.ClaimCodeMethodDTO
import retrofit2.http.GET
import retrofit2.http.Url

class ClaimCodeMethodRequestImpl() : ClaimCodeMethodRequest {
    internal interface Service {
        @GET
        suspend fun retrieve(@Url url: String): ClaimCodeMethodDTO
    }

    /**
     * Public and mutable, so another NetworkService can be set before execute is called.
     */
    var networkService: NetworkService = NetworkService.instance

    override suspend fun execute(url: String): ClaimCodeMethodDTO {
        return networkService.buildServiceProvider().create(Service::class.java).retrieve(url)
    }
}
