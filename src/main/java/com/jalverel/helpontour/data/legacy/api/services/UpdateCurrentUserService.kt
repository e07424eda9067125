/*
 * Refreshes the stored user from api/users/me when a token is stored, and saves the result through
 * App.userRepository, whose observers are notified.
 */
package com.jalverel.helpontour.data.legacy.api.services

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.models.UserDTO

/** Reloads the signed-in user from the API and stores it in the user repository. */
class UpdateCurrentUserService(
    private val request: UserMeRequestInterface,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    fun update(completion: ((UserDTO?) -> Unit)? = null) {
        // With no token, no request is sent and completion gets null; the return just ends the
        // method.
        if (localPreferencesDataSource.token.isNullOrBlank()) return completion?.invoke(null) ?: Unit
        request.execute(object : UserMeRequestInterface.Completion {
            override fun success(user: UserDTO) {
                // Stored before completion runs, so the callback sees the new user in the
                // repository.
                App.userRepository.setUser(user)
                completion?.invoke(user)
            }

            override fun failure(error: ApiError) {
                completion?.invoke(null)
            }
        })
    }
}
