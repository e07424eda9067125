/*
 * Sends profile changes for the current user and stores the user the server returns in
 * App.userRepository. Attribute and avatar updates share userCompletion, which saves the UserDTO
 * on success and passes the ApiError on failure; the avatar path reduces that error to its
 * description text. Each update returns without calling completion when no user is stored, and the
 * avatar update also does so when the image cannot be turned into bytes.
 */
package com.jalverel.helpontour.presentation.features.main

import android.net.Uri

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserAvatarRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserAvatarRequestInterface
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequestInterface
import com.jalverel.helpontour.data.models.UserDTO
import com.jalverel.helpontour.presentation.legacy.modules.Profile.openPickerScreen
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase

import java.util.Locale

class UserProfileUpdater(
    private val mainActivity: MainActivity,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    private val request: UpdateUserRequestInterface = UpdateUserRequest(),
    private val avatarRequest: UpdateUserAvatarRequestInterface = UpdateUserAvatarRequest(),
) {

    fun updateAttributes(attributes: Map<String, String>, completion: (ApiError?) -> Unit) {
        val userId = App.userRepository.getUser()?.id ?: return
        request.execute(userId, attributes, userCompletion(completion))
    }

    fun updateAvatar(image: Uri, completion: (errorMessage: String?) -> Unit) {
        val userId = App.userRepository.getUser()?.id ?: return
        val bytes = convertToByteArrayUseCase(image) ?: return
        avatarRequest.execute(userId, bytes, userCompletion { completion(it?.description) })
    }

    fun updateCountry(completion: (ApiError?) -> Unit) {
        // Opens a picker of ISO country codes, preselected with the stored country. Completion
        // gets null once the picker calls back, and no request is sent from here.
        mainActivity.openPickerScreen(
            "country",
            Locale.getISOCountries().toList(),
            App.userRepository.getUser()?.country,
        ) { completion(null) }
    }

    private fun userCompletion(completion: (ApiError?) -> Unit) = object : UpdateUserRequestInterface.Completion {
        override fun success(dto: UserDTO) {
            App.userRepository.setUser(dto)
            completion(null)
        }

        override fun failure(error: ApiError) {
            completion(error)
        }
    }
}
