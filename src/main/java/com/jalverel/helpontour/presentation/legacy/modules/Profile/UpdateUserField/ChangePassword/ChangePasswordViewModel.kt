/*
 * Sends a password change for the current user. The fragment fills the three password fields, and
 * submit first checks locally that the new password and confirmation match. It then sends all
 * three in a PATCH to the user's password endpoint within viewModelScope. Results go to isLoading,
 * to fieldErrors keyed by server field name, or to error for anything else.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.NetworkService
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

// Changes the user's password: the current one, the new one and its confirmation.
class ChangePasswordViewModel(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore,
) : ViewModel() {
    /**
     * Built from NetworkService on each submit. A non-2xx reply comes back as a Response rather
     * than an exception, which is why the check below is needed.
     */
    private interface Service {
        @PATCH("api/users/{id}/password")
        suspend fun update(@Path("id") userId: Int, @Body body: RequestBody): Response<Unit>
    }

    var oldPassword = ""
    var newPassword = ""
    var confirmation = ""

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    /**
     * Starts empty, so observers see no field errors at first.
     */
    private val _fieldErrors = MutableLiveData<Map<String, String>>(emptyMap())
    val fieldErrors: LiveData<Map<String, String>> = _fieldErrors

    fun submit(onSuccess: () -> Unit) {
        // Without a current user, submit does nothing, not even clearing old errors.
        val userId = userRepository.getUser()?.id ?: return
        // This is checked before any request. For example, "abc" and "abd" set only the
        // confirmation error and stop here.
        if (newPassword != confirmation) {
            _fieldErrors.value = mapOf("password_confirmation" to "The passwords don't match.")
            return
        }
        // Clears earlier field errors so a new attempt starts clean.
        _fieldErrors.value = emptyMap()
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val body = mapOf(
                    "current_password" to oldPassword,
                    "password" to newPassword,
                    "password_confirmation" to confirmation,
                ).toRequestBody()
                val response = NetworkService.instance.buildServiceProvider().create(Service::class.java).update(userId, body)
                // Turning a failed reply into HttpException sends it through the same toApiError
                // mapping as network failures.
                if (!response.isSuccessful) throw HttpException(response)
                onSuccess()
            } catch (e: Exception) {
                // Detailed errors carry a list of messages per field, joined with line breaks into
                // one string per field name. Any other error becomes the general error text.
                when (val error = e.toApiError()) {
                    is ApiDetailedError -> _fieldErrors.value = error.errorMessage.errors.mapValues { it.value.joinToString("\n") }
                    else -> _error.value = error.description
                }
            } finally {
                // Runs after success, failure or cancellation, so loading always ends. onSuccess
                // has already run by then.
                _isLoading.value = false
            }
        }
    }

    fun dismissError() {
        _error.value = null
    }
}
