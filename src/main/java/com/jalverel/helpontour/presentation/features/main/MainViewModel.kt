/*
 * Drives the main screen through three LiveData streams: state for a permission prompt, error for
 * sign-in alerts, and navigator for destinations. Most actions first check isUserSignedInUseCase,
 * then either navigate or post an Unauthorized error. The signup flow turns that error into an
 * AfterSignAction stored in pendingActionRepository. A later init reads that action to resume
 * membership navigation once the user is signed in. onResume and onPause pair the
 * ActionCableManager connect and disconnect calls for signed-in users.
 */
package com.jalverel.helpontour.presentation.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.Permission

import javax.inject.Inject

import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val pendingActionRepository: PendingActionRepository,
    private val isUserSignedInUseCase: IsUserSignedInUseCase,
    isPermissionGrantedUseCase: IsPermissionGrantedUseCase,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val actionCableManager: ActionCableManager,
    private val handlePostPushNotificationsTokenUseCase: HandlePostPushNotificationsTokenUseCase,
    private val deletePushNotificationsTokenUseCase: DeletePushNotificationsTokenUseCase,
    private val deletePushNotificationScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * The mutable backing fields stay private, and the read-only properties below expose them, so
     * only this class can post values.
     */
    private val _state = MutableLiveData<MainState>()
    private val _error = MutableLiveData<MainError>()
    private val _navigator = SingleLiveEvent<MainNavigation>()

    val state: LiveData<MainState>
        get() = _state

    val error: LiveData<MainError>
        get() = _error

    val navigator: LiveData<MainNavigation>
        get() = _navigator

    init {
        // A pending NavigateToMembership is acted on only when the user is now signed in;
        // otherwise nothing happens here.
        if (pendingActionRepository.afterSignAction == AfterSignAction.NavigateToMembership
            && isUserSignedInUseCase.invoke()
        ) {
            handleNavigateToMembership()
        }

        // Signed-in users without notification permission get AskForPermission;
        // onPermissionGranted and onPermissionDenied both reset the state to None.
        if (isUserSignedInUseCase.invoke() && !isPermissionGrantedUseCase.invoke(Permission.NOTIFICATIONS)) {
            _state.value = MainState.AskForPermission(Permission.NOTIFICATIONS)
        }

        // The token posting runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch(dispatcherProvider.main) {
            handlePostPushNotificationsTokenUseCase()
        }
    }

    /**
     * Each resume refreshes the current user and reconnects the socket, and onPause disconnects
     * it, which ties the connection to the foreground.
     */
    fun onResume() {
        if (isUserSignedInUseCase.invoke()) {
            App.updateCurrentUserService.update()
            actionCableManager.connect()
        }
    }

    fun onPause() {
        if (isUserSignedInUseCase.invoke()) {
            actionCableManager.disconnect()
        }
    }

    /**
     * The error carries NavigateToMembership so the alert can hand it back to onSignupClick,
     * letting a later init resume this navigation.
     */
    fun onMembershipClick() {
        if (isUserSignedInUseCase.invoke()) {
            handleNavigateToMembership()
        } else {
            _error.value = MainError.Unauthorized(AfterSignAction.NavigateToMembership)
        }
    }

    fun onOpenNotifications() {
        if (isUserSignedInUseCase.invoke()) {
            _navigator.value = MainNavigation.Notifications
        } else {
            _error.value = MainError.Unauthorized()
        }
    }

    /**
     * Clears any alert before navigating, and stores the action for an init after sign-in to read.
     */
    fun onSignupClick(afterSignAction: AfterSignAction) {
        _error.value = MainError.None
        pendingActionRepository.afterSignAction = afterSignAction
        _navigator.value = MainNavigation.Signup
    }

    fun onCloseAlertClick() {
        _error.value = MainError.None
    }

    fun onARClick() {
        if (isUserSignedInUseCase.invoke()) {
            _navigator.value = MainNavigation.AR
        } else {
            _error.value = MainError.Unauthorized()
        }
    }

    /**
     * This destination has no sign-in check, unlike the others.
     */
    fun onDevToolsClick() {
        _navigator.value = MainNavigation.DevTools
    }

    fun onPermissionGranted() {
        _state.value = MainState.None
    }

    fun onPermissionDenied() {
        _state.value = MainState.None
    }

    /**
     * The three credentials are read into locals before launching, so the deletion uses the values
     * present at sign-out.
     */
    fun onSignOut() {
        val userId = localPreferencesDataSource.getUser()?.id
        val pushToken = localPreferencesDataSource.pushNotificationToken
        val authToken = localPreferencesDataSource.token

        // The deletion runs in deletePushNotificationScope rather than viewModelScope, so clearing
        // this ViewModel does not cancel it; clear() runs once the deletion returns.
        deletePushNotificationScope.get().launch(dispatcherProvider.main) {
            deletePushNotificationsTokenUseCase(userId, pushToken, authToken)

            deletePushNotificationScope.clear()
        }

        _navigator.value = MainNavigation.Signup
    }

    /**
     * A null user or a null flag counts as unverified: with
     * requireEmailVerificationBeforeSubscribing true and getUser() returning null, the result is
     * EmailVerification.
     */
    private fun handleNavigateToMembership() {
        if (localPreferencesDataSource.requireEmailVerificationBeforeSubscribing
            && App.userRepository.getUser()?.isEmailVerified != true
        ) {
            _navigator.value = MainNavigation.EmailVerification
        } else {
            _navigator.value = MainNavigation.Membership
        }
    }

}
