/*
 * Loads the sections of a named feed with GET api/{feed}/sections; the two subclasses fix the feed
 * name, so updates and boards share one request path.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.FeedSection
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FeedSectionRequest {
    interface Completion {
        fun success(categories: List<FeedSection>)
        fun failure(error: ApiError)
    }

    /**
     * Completion is called once, on the main thread.
     */
    fun execute(completion: Completion)
}

/** Loads the sections of one feed: `GET api/{feed}/sections`. */
abstract class FeedSectionRequestImpl(private val feed: String) : FeedSectionRequest {
    private interface Service {
        @GET("api/{feed}/sections")
        fun retrieve(@Path("feed") feed: String): Call<List<FeedSection>>
    }

    override fun execute(completion: FeedSectionRequest.Completion) {
        // A 2xx answer without a body is passed on as an empty list, so success never gets null.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve(feed)
            .enqueue({ completion.success(it.body().orEmpty()) }, completion::failure)
    }
}

/**
 * Calls GET api/updates/sections.
 */
class UpdatesSectionsRequestImpl : FeedSectionRequestImpl("updates")

class BoardsSectionsRequestImpl : FeedSectionRequestImpl("boards")
