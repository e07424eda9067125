/*
 * Deletes a user's account with DELETE api/users/{id} and reports only that the call ended.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Path

interface DeleteAccountRequest {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface Completion {
        fun completed()
    }

    fun execute(userId: Int, completion: Completion)
}

/** Deletes the account; the caller signs out whatever the answer. */
class DeleteAccountRequestImpl : DeleteAccountRequest {
    private interface Service {
        @DELETE("api/users/{id}")
        fun delete(@Path("id") userId: Int): Call<Unit>
    }

    override fun execute(userId: Int, completion: DeleteAccountRequest.Completion) {
        // Both outcomes call completed, so the error is dropped and the caller cannot tell success
        // from failure.
        NetworkService.instance.buildServiceProvider().create(Service::class.java).delete(userId)
            .enqueue({ completion.completed() }, { completion.completed() })
    }
}
