/*
 * Fetches a list of tour events from any URL the caller passes, through the legacy callback API.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.tour.TourEventDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface EventsRequestInterface {
    interface Completion {
        /**
         * Events may be null when a 2xx answer has no body.
         */
        fun success(events: List<TourEventDTO>?)
        fun failure(error: ApiError)
    }

    fun execute(url: String, completion: Completion)
}

class EventsRequest : EventsRequestInterface {
    private interface Service {
        @GET
        fun retrieve(@Url url: String): Call<List<TourEventDTO>>
    }

    override fun execute(url: String, completion: EventsRequestInterface.Completion) {
        // The callbacks run on the main thread; failures arrive already turned into ApiError.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve(url)
            .enqueue({ completion.success(it.body()) }, completion::failure)
    }
}
