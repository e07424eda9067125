/*
 * Fetches statistics for one livestream with GET api/livestreams/{id}/stats. The id is fixed when
 * the request object is built, so one instance can be fetched repeatedly for the same stream.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.livestream

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.LivestreamStatsDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LivestreamStatsRequest {
    interface Completion {
        /**
         * Null when a 2xx answer has no body; callbacks run on the main thread.
         */
        fun success(livestreamStats: LivestreamStatsDTO?)
        fun failure(error: ApiError)
    }

    fun fetch(completion: Completion)
}

class LivestreamStatsRequestImpl(private val livestreamId: Int) : LivestreamStatsRequest {
    private interface Service {
        @GET("api/livestreams/{id}/stats")
        fun retrieve(@Path("id") id: Int): Call<LivestreamStatsDTO>
    }

    override fun fetch(completion: LivestreamStatsRequest.Completion) {
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve(livestreamId)
            .enqueue({ completion.success(it.body()) }, completion::failure)
    }
}
