/*
 * Base for view models that edit one user field. Subclasses send the request and map detailed
 * errors to a field message. This class keeps the value, submit enablement and loading state.
 * update ignores calls while loading and routes a failure either to fieldError or to baseError.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError

// Edits one user field: keeps its value, sends it, and reports field or general errors.
abstract class UpdateUserFieldViewModel : ViewModel() {
    abstract val screenConfig: UpdateUserFieldScreenConfig

    private val _fieldError = MutableLiveData<String?>()
    val fieldError: LiveData<String?> = _fieldError
    private val _baseError = MutableLiveData<String?>()
    val baseError: LiveData<String?> = _baseError
    private val _submitEnabled = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean> = _submitEnabled
    private val _isLoading = MutableLiveData(false)

    var fieldValue: String? = null
        set(value) {
            field = value
            _fieldError.value = null
            // A new value clears the shown field error, and a blank or null value disables submit;
            // for example, "  " disables it.
            _submitEnabled.value = !value.isNullOrBlank()
        }

    fun isLoading(): LiveData<Boolean> = _isLoading

    fun update(onComplete: () -> Unit) {
        // Ignores calls while a request runs, so at most one request is in flight.
        if (_isLoading.value == true) return
        _isLoading.value = true
        _submitEnabled.value = false
        performRequest(
            onSuccess = {
                _isLoading.value = false
                _submitEnabled.value = true
                onComplete()
            },
            onFailure = { error ->
                _isLoading.value = false
                _submitEnabled.value = true
                val fieldError = (error as? ApiDetailedError)?.let(::getFieldError)
                if (fieldError != null) _fieldError.value = fieldError else _baseError.value = error.description
            },
        )
    }

    fun dismissBaseError() {
        _baseError.value = null
    }

    /**
     * The callbacks set LiveData values directly, so implementations must call them on the main
     * thread.
     */
    protected abstract fun performRequest(onSuccess: () -> Unit, onFailure: (apiError: ApiError) -> Unit)

    /**
     * Returning null makes update show the error's description as a general error instead.
     */
    protected abstract fun getFieldError(error: ApiDetailedError): String?

    protected abstract fun resetState()
}
