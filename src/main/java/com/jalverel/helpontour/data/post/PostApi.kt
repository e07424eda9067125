/*
 * Fetches one post by id. Because the body type is returned directly, Retrofit throws
 * HttpException for a non-2xx status.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.models.PostDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface PostApi {
    @GET("api/posts/{id}")
    suspend fun getPost(@Path("id") postId: Int): PostDTO
}
