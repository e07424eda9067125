/*
 * Drives the notification center: it loads the first page on creation, loads further pages on
 * request and reports failures as a dismissible message. The list itself comes from a shared state
 * flow. Load requests only report completion or error, so a loaded page reaches the screen through
 * notifications rather than through load. isLoading both feeds the spinner row and blocks
 * overlapping page requests.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCase
import com.jalverel.helpontour.domain.notification.NotificationDomain

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    getNotificationCenterConfigUseCase: GetNotificationCenterConfigUseCase,
    getNotificationsStateFlowUseCase: GetNotificationsStateFlowUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getMoreNotificationsUseCase: GetMoreNotificationsUseCase,
    private val loadingScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Read once at construction and reused on every recomposition.
     */
    val config = getNotificationCenterConfigUseCase()

    val notifications: StateFlow<List<NotificationDomain>?> = getNotificationsStateFlowUseCase()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    init {
        load { getNotificationsUseCase() }
    }

    fun onLoadMore() {
        // Drops the call while any load runs, so the first page and a next page, or two next
        // pages, never overlap.
        if (!_isLoading.value) load { getMoreNotificationsUseCase() }
    }

    fun onDismissError() {
        _error.value = null
    }

    private fun load(request: suspend () -> Flow<CompleteResponse<ApiError>>) {
        // Set before launching rather than inside the coroutine, so a second call arriving before
        // the coroutine starts already sees true.
        _isLoading.value = true
        loadingScope.get().launch(dispatcherProvider.main) {
            // The request runs on the io dispatcher through flowOn while responses are handled on
            // main. Only Error responses change state, and each one overwrites the previous
            // message.
            request().flowOn(dispatcherProvider.io).collect { response ->
                if (response is CompleteResponse.Error) _error.value = response.error.description
            }
            // Reached only after the request flow completes, which lets onLoadMore start loads
            // again.
            _isLoading.value = false
        }
    }

    override fun onCleared() {
        // Loads are launched in loadingScope rather than viewModelScope, so that scope is cleared
        // here along with the ViewModel.
        loadingScope.clear()
        super.onCleared()
    }
}
