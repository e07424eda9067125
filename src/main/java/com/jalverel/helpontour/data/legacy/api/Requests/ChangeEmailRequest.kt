/*
 * Changes a user's email with PATCH api/users/{id}/email and a body holding only the email key;
 * the answer's body is ignored.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ChangeEmailRequestInterface {
    interface Completion {
        fun success()
        fun failure(error: ApiError)
    }

    fun execute(userId: Int, email: String, completion: Completion)
}

class ChangeEmailRequest : ChangeEmailRequestInterface {
    private interface Service {
        @PATCH("api/users/{id}/email")
        fun update(@Path("id") userId: Int, @Body body: RequestBody): Call<Unit>
    }

    /**
     * The relative path resolves against the API host at send time. Completion runs on the main
     * thread: success with no data, or failure with the ApiError made from a non-2xx answer or a
     * transport error.
     */
    override fun execute(userId: Int, email: String, completion: ChangeEmailRequestInterface.Completion) {
        NetworkService.instance.buildServiceProvider().create(Service::class.java)
            .update(userId, mapOf("email" to email).toRequestBody())
            .enqueue({ completion.success() }, completion::failure)
    }
}
