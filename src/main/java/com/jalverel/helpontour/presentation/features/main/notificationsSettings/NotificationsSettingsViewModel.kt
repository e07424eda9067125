/*
 * Loads the user's notification settings and saves single toggles, all through one
 * NotificationsSettingsViewState flow. A change is applied to the state at once and then sent to
 * the server. On success the server's reply replaces the settings; on failure the settings from
 * before the change are put back and the error is shown. The first load and every save both run
 * through collect, which differs only in the fallback it restores on error.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationsSettings.NotificationsSettingsConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCase
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettings
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading starts true because the ViewModel requests settings as soon as it is created, and
 * settings stay null until that request succeeds.
 */
data class NotificationsSettingsViewState(
    val config: NotificationsSettingsConfigUI,
    val settings: NotificationsSettings? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
)

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(
    getNotificationsSettingsConfigUseCase: GetNotificationsSettingsConfigUseCase,
    getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationsSettingsViewState(getNotificationsSettingsConfigUseCase()))
    val uiState: StateFlow<NotificationsSettingsViewState> = _uiState

    init {
        collect(getNotificationsSettingsUseCase(), null)
    }

    fun onSettingChange(key: String, enabled: Boolean) {
        // A toggle made before the settings have loaded is ignored.
        val previous = _uiState.value.settings ?: return
        // Every entry whose key matches gets the new value. An unknown key leaves the list
        // unchanged, though the update is still sent.
        val updated = previous.copy(settings = previous.settings.map { if (it.key == key) it.copy(enabled = enabled) else it })
        // The switch shows the new value before the server answers. For example, turning an entry
        // from false to true shows true at once; if the save fails, collect restores previous and
        // the entry shows false again.
        _uiState.update { it.copy(settings = updated, isLoading = true) }
        collect(updateNotificationsSettingsUseCase(updated), previous)
    }

    fun onDismissError() {
        _uiState.update { it.copy(error = null) }
    }

    private fun collect(
        request: Flow<DomainResponse<NotificationsSettings, ApiError>>,
        fallback: NotificationsSettings?,
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            request.flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> _uiState.update { it.copy(settings = response.response, isLoading = false) }
                    is DomainResponse.Error -> _uiState.update {
                        // On the first load the fallback is null, so settings keep whatever the
                        // state already holds, which is null until a load has succeeded.
                        it.copy(settings = fallback ?: it.settings, isLoading = false, error = response.error.description)
                    }
                }
            }
        }
    }
}
