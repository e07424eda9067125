/*
 * Edits the signed-in user's email address. The screen is prefilled with the stored email, and the
 * typed value is sent to the change-email request. That request returns no user, so on success the
 * stored user's email is updated locally. Server validation errors are read under the fixed key
 * "email".
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.ChangeEmailRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ChangeEmailRequestInterface
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

class ChangeEmailViewModel(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore,
    private val changeEmailRequest: ChangeEmailRequestInterface = ChangeEmailRequest()
) : UpdateUserFieldViewModel() {

    /**
     * This is a getter, so the stored email and the localized strings are read again on every
     * access rather than captured once.
     */
    override val screenConfig: UpdateUserFieldScreenConfig
        get() {
            val email = userRepository.getUser()?.email
            val title = App.context.getString(R.string.profile_change_email_title)
            val subtitle = App.context.getString(R.string.profile_change_email_subtitle)
            val inputHint = App.context.getString(R.string.profile_change_email_input_hint)
            val submitButton = App.context.getString(R.string.profile_change_email_submit_button)

            return UpdateUserFieldScreenConfig(
                false,
                initialValue = email,
                title = title,
                subtitle = subtitle,
                hint = inputHint,
                buttonTitle = submitButton
            )
        }

    override fun performRequest(onSuccess: () -> Unit, onFailure: (apiError: ApiError) -> Unit) {
        // With no stored user id or a null field value, this returns and neither callback is
        // invoked.
        val user = userRepository.getUser()?.id ?: return
        val email = fieldValue ?: return

        changeEmailRequest.execute(
            userId = user,
            email = email,
            completion = object : ChangeEmailRequestInterface.Completion {
                override fun success() {
                    // The user is fetched again here rather than captured earlier; if none is
                    // stored, the ?. call skips the assignment and setUser receives null.
                    val currentUser = userRepository.getUser()
                    currentUser?.email = email
                    userRepository.setUser(currentUser)
                    onSuccess()
                }

                override fun failure(error: ApiError) {
                    onFailure(error)
                }

            }
        )
    }


    override fun getFieldError(error: ApiDetailedError): String? {
        return error.errorMessage.errorForKey("email")
    }

    override fun resetState() {
        // Resets the field to the stored email, so an abandoned edit reverts to the current
        // address; the value is null if no user is stored.
        fieldValue = userRepository.getUser()?.email
    }

    init {
        resetState()
    }
}
