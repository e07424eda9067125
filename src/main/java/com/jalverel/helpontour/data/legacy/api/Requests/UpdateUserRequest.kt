/*
 * Updates a user's attributes with PATCH api/users/{id} and returns the updated UserDTO. The plain
 * update and the avatar upload both go through one helper, so they share the route, the body
 * encoding and the error handling.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.UserDTO
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UpdateUserRequestInterface {
    interface Completion {
        fun success(dto: UserDTO)
        fun failure(error: ApiError)
    }

    fun execute(userId: Int, attributes: Map<String, String>, completion: Completion)
}

/**
 * Reuses the user-update Completion, since the avatar change answers with the same user.
 */
interface UpdateUserAvatarRequestInterface {
    fun execute(userId: Int, image: ByteArray, completion: UpdateUserRequestInterface.Completion)
}

internal interface UpdateUserService {
    @PATCH("api/users/{id}")
    fun update(@Path("id") userId: Int, @Body body: RequestBody): Call<UserDTO>
}

/**
 * A 2xx answer without a body becomes ApiUnknownError, so success always gets a user; callbacks
 * run on the main thread.
 */
internal fun updateUser(userId: Int, attributes: Map<String, String>, completion: UpdateUserRequestInterface.Completion) {
    NetworkService.instance.buildServiceProvider().create(UpdateUserService::class.java)
        .update(userId, attributes.toRequestBody())
        .enqueue(
            { response -> response.body()?.let(completion::success) ?: completion.failure(ApiUnknownError()) },
            completion::failure
        )
}

class UpdateUserRequest : UpdateUserRequestInterface {
    override fun execute(userId: Int, attributes: Map<String, String>, completion: UpdateUserRequestInterface.Completion) =
        updateUser(userId, attributes, completion)
}

/** Sends the avatar as a JPEG data URI in the `avatar` attribute. */
class UpdateUserAvatarRequest : UpdateUserAvatarRequestInterface {
    /**
     * The avatar is sent as one attribute, avatar, holding the JPEG bytes as a data URI; NO_WRAP
     * keeps line breaks out of the Base64 text.
     */
    override fun execute(userId: Int, image: ByteArray, completion: UpdateUserRequestInterface.Completion) =
        updateUser(
            userId,
            mapOf("avatar" to "data:image/jpeg;base64," + android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP)),
            completion
        )
}
