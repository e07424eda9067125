/*
 * Posts to api/users/me/email_verification to resend the verification code. The answer body is
 * ignored, and only success or the ApiError is reported, on the main thread.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.verification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import retrofit2.Call
import retrofit2.http.POST

interface ResendEmailVerificationCodeRequest {
    interface Completion {
        fun success()
        fun failure(error: ApiError)
    }

    fun execute(completion: Completion)
}

class ResendEmailVerificationCodeRequestImpl : ResendEmailVerificationCodeRequest {
    private interface Service {
        @POST("api/users/me/email_verification")
        fun resend(): Call<Unit>
    }

    override fun execute(completion: ResendEmailVerificationCodeRequest.Completion) {
        NetworkService.instance.buildServiceProvider().create(Service::class.java).resend()
            .enqueue({ completion.success() }, completion::failure)
    }
}
