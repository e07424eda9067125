/*
 * Loads the signed-in user with GET api/users/me, a request that carries the stored token added by
 * the shared client.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.UserDTO
import retrofit2.Call
import retrofit2.http.GET

interface UserMeRequestInterface {
    interface Completion {
        /**
         * Not nullable, because the missing-body case is routed to failure.
         */
        fun success(user: UserDTO)
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion)
}

class UserMeRequest : UserMeRequestInterface {
    private interface Service {
        @GET("api/users/me")
        fun retrieve(): Call<UserDTO>
    }

    override fun execute(completion: UserMeRequestInterface.Completion) {
        // No body on a 2xx answer becomes ApiUnknownError, so success never gets null; callbacks
        // run on the main thread.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).retrieve().enqueue(
            { response -> response.body()?.let(completion::success) ?: completion.failure(ApiUnknownError()) },
            completion::failure
        )
    }
}
