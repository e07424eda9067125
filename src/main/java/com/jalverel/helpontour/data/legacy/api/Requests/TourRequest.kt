/*
 * Fetches the tour from GET api/tour through the legacy callback API.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.TourDTO
import retrofit2.Call
import retrofit2.http.GET

interface TourRequestInterface {
    interface Completion {
        /**
         * Tour may be null when a 2xx answer has no body.
         */
        fun success(tour: TourDTO?)
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion)
}

class TourRequest : TourRequestInterface {
    private interface Service {
        @GET("api/tour")
        fun retrieve(): Call<TourDTO>
    }

    override fun execute(completion: TourRequestInterface.Completion) {
        // Callbacks run on the main thread; failures come as the ApiError built from the answer or
        // the transport error.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve()
            .enqueue({ completion.success(it.body()) }, completion::failure)
    }
}
