/*
 * Drives the splash start-up sequence and reports progress to the UI through three read-only
 * LiveData streams. loadConfiguration first passes the optional custom URL to the debug handler,
 * then reads the configuration URL and fetches the app configuration. A successful response hands
 * its archiveUrl to loadConfigArchive, which downloads the artist configuration. Only after that
 * succeeds does it pick the Main or Sign destination from the signed-in check. Failures at either
 * step go to the error stream, and the state stays where it was.
 */
package com.jalverel.helpontour.presentation.features.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.GetAppConfiguration
import com.jalverel.helpontour.domain.configuration.GetArtistConfiguration
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCase
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrl
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val getAppConfiguration: GetAppConfiguration,
    private val getArtistConfiguration: GetArtistConfiguration,
    private val isUserSignedInUseCase: IsUserSignedInUseCase,
    private val getAppConfigurationUrl: GetAppConfigurationUrl,
    private val handleAndroidStudioDebugAppConfigurationUrlUseCase: HandleAndroidStudioDebugAppConfigurationUrlUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Moves from LoadingConfiguration to ConfigurationArchiveDownloaded. An error never changes
     * it; errors are posted only to _error.
     */
    private val _state = MutableLiveData<SplashState>()
    private val _error = SingleLiveEvent<SplashError>()
    private val _navigator = SingleLiveEvent<SplashNavigation>()

    val state: LiveData<SplashState> get() = _state
    val error: LiveData<SplashError> get() = _error
    val navigator: LiveData<SplashNavigation> get() = _navigator

    fun loadConfiguration(customAppConfigurationUrl: String?) {
        // Set synchronously, before the coroutine starts, so observers see loading at once. The
        // value setter is used, so this call must be made on the main thread.
        _state.value = SplashState.LoadingConfiguration

        viewModelScope.launch(dispatcherProvider.main) {
            // Runs before getAppConfigurationUrl is read, so whatever it does with the custom URL
            // happens before the lookup.
            handleAndroidStudioDebugAppConfigurationUrlUseCase.invoke(customAppConfigurationUrl)

            // flowOn moves only the upstream work to io. Collection stays on main, where the value
            // setters below must run. Responses that are neither Success nor Error are ignored.
            getAppConfiguration.invoke(getAppConfigurationUrl.invoke())
                .flowOn(dispatcherProvider.io)
                .collect { response ->
                    if (response is DomainResponse.Success) {
                        // Each Success emission launches its own archive download coroutine.
                        loadConfigArchive(response.response.archiveUrl)
                    } else if (response is DomainResponse.Error) {
                        _error.value = SplashError.LoadConfigurationError(response.error.description)
                    }
                }
        }
    }

    fun loadConfigArchive(archiveUrl: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            getArtistConfiguration.invoke(archiveUrl)
                .flowOn(dispatcherProvider.io)
                .collect { response ->
                    if (response == CompleteResponse.Success) {
                        _state.value = SplashState.ConfigurationArchiveDownloaded
                        handleAuthenticated()
                    } else if (response is CompleteResponse.Error) {
                        _error.value = SplashError.LoadConfigurationArchiveError(
                            archiveUrl, response.error.description
                        )
                    }
                }
        }
    }

    /**
     * Reached only after the archive download succeeds: a true sign-in result navigates to Main,
     * and false navigates to Sign.
     */
    private fun handleAuthenticated() {
        if (isUserSignedInUseCase.invoke()) {
            _navigator.value = SplashNavigation.Main
        } else {
            _navigator.value = SplashNavigation.Sign
        }
    }
}
