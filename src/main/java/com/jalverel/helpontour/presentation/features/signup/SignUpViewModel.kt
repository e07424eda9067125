/*
 * Runs the sign-up and sign-in requests for the signup screens. It reports through three LiveData
 * streams: isLoading, an error message and a finished signal. Each public call returns at once
 * while a request is pending, then sets isLoading. On success it stores the returned user and
 * tokens before emitting finished; on failure it clears isLoading and posts the error description.
 * The signUpViewModel Fragment extension gets the instance from a fragment-scoped
 * ViewModelProvider. The factory is used only when no instance exists yet. The extension then
 * routes finished to the callback and error to a dialog.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.ApiClientError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError
import com.jalverel.helpontour.data.legacy.api.Requests.SignInRequest
import com.jalverel.helpontour.data.legacy.api.Requests.SignUpRequest
import com.jalverel.helpontour.data.legacy.api.Requests.verification.ResendEmailVerificationCodeRequest
import com.jalverel.helpontour.data.models.SessionDTO
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider

/**
 * signInRequest is the only collaborator with a default: a new SignInRequest when the caller
 * passes none.
 */
class SignUpViewModel(
    private val userRepository: UserRepositoryLegacy,
    private val regionInfoProvider: RegionInfoProvider,
    private val credentialsStore: CredentialsStore,
    private val signUpRequest: SignUpRequest,
    private val resendEmailVerificationCodeRequest: ResendEmailVerificationCodeRequest,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    featureFlagsProvider: FeatureFlagsProvider,
    private val signInRequest: SignInRequest = SignInRequest(),
) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _error = SingleLiveEvent<String>()
    /**
     * Callers get a read-only LiveData, so only this class can post errors.
     */
    val error: LiveData<String> get() = _error

    private val _finished = SingleLiveEvent<Unit>()
    val finished: LiveData<Unit> get() = _finished

    fun signUp(email: String, password: String, username: String, acceptsPromoMessages: Boolean) {
        // Ignores repeat taps while a request is pending, so at most one request runs at a time. A
        // null value counts as not loading.
        if (_isLoading.value == true) return
        _isLoading.value = true
        // Email and username are trimmed, but the password is sent exactly as typed. The promo
        // flag goes as the string "true" or "false", alongside the region provider's country code.
        val attributes = mapOf(
            "email" to email.trim(),
            "password" to password,
            "username" to username.trim(),
            "country" to regionInfoProvider.countryCode,
            "accepts_promo_messages" to acceptsPromoMessages.toString(),
        )
        signUpRequest.execute(attributes, object : SignUpRequest.Completion {
            override fun success(session: SessionDTO) {
                storeSession(session)
                // The session is already stored when this runs, so the resend outcome doesn't
                // matter: success and failure both finish, and a failed resend never keeps the
                // user out.
                if (localPreferencesDataSource.enableEmailVerificationAfterSignup) {
                    resendEmailVerificationCodeRequest.execute(object : ResendEmailVerificationCodeRequest.Completion {
                        override fun success() = finish()
                        override fun failure(error: ApiError) = finish()
                    })
                } else {
                    finish()
                }
            }

            // On sign-up failure nothing is stored; only isLoading is cleared and the error text
            // is posted.
            override fun failure(error: ApiError) = fail(error)
        })
    }

    fun signIn(email: String, password: String) {
        if (_isLoading.value == true) return
        _isLoading.value = true
        // Only the email is trimmed. Success follows the same path as sign-up, minus the
        // verification step.
        signInRequest.execute(mapOf("email" to email.trim(), "password" to password), object : SignInRequest.Completion {
            override fun success(session: SessionDTO) {
                storeSession(session)
                finish()
            }

            // A 401 here means the credentials are wrong, not that a session expired.
            override fun failure(error: ApiError) =
                fail(if (error is ApiUnauthorizedError) ApiClientError("Invalid email or password.", 401, error) else error)
        })
    }

    /**
     * Both the user and the token pair come from the same SessionDTO, and the user is set first.
     */
    private fun storeSession(session: SessionDTO) {
        userRepository.setUser(session.user)
        credentialsStore.setTokens(session.token, session.refreshToken)
    }

    /**
     * isLoading is cleared before finished fires, so anything reacting to finished already sees
     * loading as false.
     */
    private fun finish() {
        _isLoading.value = false
        _finished.value = Unit
    }

    /**
     * Clears isLoading first, so the form is usable again when the error dialog appears.
     */
    private fun fail(error: ApiError) {
        _isLoading.value = false
        _error.value = error.description
    }
}

/** The view model of a sign-in or sign-up form: [onFinish] once the user is in, errors shown as a dialog. */
fun Fragment.signUpViewModel(
    localPreferencesDataSource: LocalPreferencesDataSource,
    featureFlagsProvider: FeatureFlagsProvider,
    onFinish: () -> Unit,
): SignUpViewModel = ViewModelProvider(
    this,
    SignUpViewModelFactory(App.userRepository, RegionInfoProvider(), App.credentialsStore, localPreferencesDataSource, featureFlagsProvider),
)[SignUpViewModel::class.java].also { viewModel ->
    observe(viewModel.finished) { onFinish() }
    // requireContext throws IllegalStateException if an error arrives while the fragment is not
    // attached.
    observe(viewModel.error) { Utils.displayDialog(requireContext(), it) }
}
