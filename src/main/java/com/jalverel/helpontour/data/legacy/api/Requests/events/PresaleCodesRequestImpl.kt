/*
 * Fetches a PresaleCodeDTO list with a Retrofit GET to the given URL through networkService, which
 * starts as the shared instance.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import retrofit2.http.GET
import retrofit2.http.Url

class PresaleCodesRequestImpl() : PresaleCodesRequest {
    internal interface Service {
        @GET
        suspend fun retrieve(@Url url: String): List<PresaleCodeDTO>
    }

    /**
     * Reassignable, so a different NetworkService can be set before execute.
     */
    var networkService: NetworkService = NetworkService.instance

    override suspend fun execute(url: String): List<PresaleCodeDTO> {
        return networkService.buildServiceProvider().create(Service::class.java).retrieve(url)
    }
}
