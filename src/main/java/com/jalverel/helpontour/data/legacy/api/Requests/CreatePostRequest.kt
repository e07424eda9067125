/*
 * Creates a post with a suspending POST to the given posts URL; the body holds the text under
 * comment and each image as a data URI.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import android.util.Base64
import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.PostDTO
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Posts to a section's posts URL; images go as JPEG data URIs. */
class CreatePostRequest {
    private interface Service {
        @POST
        suspend fun create(@Url url: String, @Body body: RequestBody): PostDTO
    }

    suspend fun execute(postsUrl: String, text: String, images: List<ByteArray>): PostDTO {
        // NO_WRAP keeps line breaks out of each data URI; image order is kept.
        val body = mapOf(
            "comment" to text,
            "images" to images.map { "data:image/jpeg;base64," + Base64.encodeToString(it, Base64.NO_WRAP) },
        ).toRequestBody()
        // Failures are thrown to the caller, not passed to a callback.
        return NetworkService.instance.buildServiceProvider().create(Service::class.java).create(postsUrl, body)
    }
}
