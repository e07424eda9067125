/*
 * Groups the two legacy feed loads: sections come from the injected section request, and pages of
 * posts come by URL from a PostsRequest.
 */
package com.jalverel.helpontour.data.legacy.api

import com.jalverel.helpontour.data.legacy.api.Requests.FeedSectionRequest
import com.jalverel.helpontour.data.legacy.api.Requests.PostsRequest

class PostsNetworkService(
    private val feedSectionRequest: FeedSectionRequest,
    private val postsRequest: PostsRequest = PostsRequest(),
) {
    fun loadFeedCategories(completion: FeedSectionRequest.Completion) = feedSectionRequest.execute(completion)

    fun loadPosts(url: String, completion: PostsRequest.Completion) = postsRequest.execute(url, completion)
}
