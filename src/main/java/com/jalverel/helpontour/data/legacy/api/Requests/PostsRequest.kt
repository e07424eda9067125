/*
 * Fetches one page of posts from a full or relative URL and passes on the posts with the next
 * page's URL, read from the Link header by LinkHeaderParser.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.PostDTO
import com.jalverel.helpontour.presentation.legacy.misc.LinkHeaderParser
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads a page of posts; the next page's URL comes in the `Link` header. */
class PostsRequest {
    interface Completion {
        fun success(posts: List<PostDTO>, nextPage: String?)
        fun failure(error: ApiError)
    }

    private interface Service {
        @GET
        fun retrieve(@Url url: String): Call<List<PostDTO>>
    }

    fun execute(url: String, completion: Completion) {
        // An absent body becomes an empty list; both callbacks run on the main thread, and
        // nextPage is whatever the parser found in the Link header.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve(url).enqueue(
            { completion.success(it.body().orEmpty(), LinkHeaderParser(it.headers()["Link"]).getNext()) },
            completion::failure
        )
    }
}
