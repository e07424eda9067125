/*
 * Retrofit call that blocks a user by posting to the path with the user id filled in, with no
 * request body.
 */
package com.jalverel.helpontour.data.block

import retrofit2.http.POST
import retrofit2.http.Path

interface BlockApi {
    @POST("api/users/{userId}/block")
    suspend fun blockUser(@Path("userId") userId: Int)
}
