/*
 * Signs up and signs in through one helper that POSTs the given attributes to api/{resource} and
 * hands back the SessionDTO. The two request classes differ only in the resource: users for
 * sign-up, sessions for sign-in.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.SessionDTO
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

private interface SessionService {
    @POST("api/{resource}")
    fun create(@Path("resource") resource: String, @Body body: RequestBody): Call<SessionDTO>
}

/**
 * A 2xx answer without a body is reported as ApiUnknownError, so success always gets a session.
 * Other failures arrive as the ApiError built by the enqueue helper, and callbacks run on the main
 * thread.
 */
private fun createSession(resource: String, attributes: Map<String, String>, success: (SessionDTO) -> Unit, failure: (ApiError) -> Unit) {
    NetworkService.instance.buildServiceProvider().create(SessionService::class.java)
        .create(resource, attributes.toRequestBody())
        .enqueue({ response -> response.body()?.let(success) ?: failure(ApiUnknownError()) }, failure)
}

/** Creates an account (`email`, `password`, `username`, ...): `POST api/users`, answered with the new session. */
class SignUpRequest {
    interface Completion {
        fun success(session: SessionDTO)
        fun failure(error: ApiError)
    }

    /**
     * For example, email and password attributes go out as POST api/users.
     */
    fun execute(attributes: Map<String, String>, completion: Completion) =
        createSession("users", attributes, completion::success, completion::failure)
}

/** Signs in with `email` and `password`: `POST api/sessions`, answered with the session. */
class SignInRequest {
    interface Completion {
        fun success(session: SessionDTO)
        fun failure(error: ApiError)
    }

    fun execute(credentials: Map<String, String>, completion: Completion) =
        createSession("sessions", credentials, completion::success, completion::failure)
}
