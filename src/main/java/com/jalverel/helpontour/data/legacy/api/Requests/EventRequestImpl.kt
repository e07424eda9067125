/*
 * Loads one TourEventDTO with a Retrofit GET to api/events/{id}, resolved against the base URL of
 * the shared NetworkService instance.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.tour.TourEventDTO
import retrofit2.http.GET
import retrofit2.http.Path

class EventRequestImpl() : EventRequest {
    interface Service {
        @GET("api/events/{id}")
        suspend fun retrieve(@Path("id") id: Int): TourEventDTO
    }

    private val networkService: NetworkService = NetworkService.instance

    override suspend fun execute(id: Int): TourEventDTO {
        // A new service proxy is created on every execute call.
        return networkService.buildServiceProvider().create(Service::class.java).retrieve(id)
    }
}
