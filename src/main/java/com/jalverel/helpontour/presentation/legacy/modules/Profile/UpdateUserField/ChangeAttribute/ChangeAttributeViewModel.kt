/*
 * Edits one named user attribute. The typed value is sent as a single-entry attributes map for the
 * current user. On success, the repository's stored user is replaced by the copy the server
 * returns, and only then does the caller's success callback run. Server validation errors are
 * matched to the field by the same attribute name.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute

import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequestInterface
import com.jalverel.helpontour.data.models.UserDTO
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

class ChangeAttributeViewModel(
    private val attributeName: String,
    override val screenConfig: UpdateUserFieldScreenConfig,
    private val userRepository: UserRepositoryLegacy,
    private val request: UpdateUserRequestInterface = UpdateUserRequest()
) :
    UpdateUserFieldViewModel() {
    override fun performRequest(onSuccess: () -> Unit, onFailure: (apiError: ApiError) -> Unit) {
        // If no user is stored or the field value is null, this returns without calling either
        // callback.
        val userId = userRepository.getUser()?.id ?: return
        val fieldValue = fieldValue ?: return

        request.execute(
            userId = userId,
            attributes = mapOf(attributeName to fieldValue),
            completion = object : UpdateUserRequestInterface.Completion {
                override fun success(dto: UserDTO) {
                    // The user is stored before onSuccess, so anything that runs next reads the
                    // updated user.
                    userRepository.setUser(dto)
                    onSuccess()
                }

                override fun failure(error: ApiError) {
                    onFailure(error)
                }
            }
        )
    }

    override fun getFieldError(error: ApiDetailedError): String? {
        return error.errorMessage.errorForKey(attributeName)
    }

    override fun resetState() {
        // The field starts empty rather than prefilled with the attribute's current value; the
        // init block runs this once at construction.
        fieldValue = ""
    }

    init {
        resetState()
    }
}
