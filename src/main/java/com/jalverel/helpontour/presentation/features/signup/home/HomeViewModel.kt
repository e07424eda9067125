/*
 * Home screen view model in which each click handler pushes one HomeNavigation destination into a
 * SingleLiveEvent exposed as read-only LiveData. The background is a getter, so it calls the
 * configuration use case on every access rather than caching the result. A long press on the
 * background navigates to developer tools only when is237GlobalApp returns true.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase

import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val getHomeConfigurationUseCase: GetHomeConfigurationUseCase,
    private val is237GlobalApp: Is237GlobalApp
) : ViewModel() {

    private val _navigator = SingleLiveEvent<HomeNavigation>()
    val navigator: LiveData<HomeNavigation> get() = _navigator

    val background: HomeBackground get() = getHomeConfigurationUseCase().background

    fun onSignupClick() {
        _navigator.value = HomeNavigation.Signup
    }

    fun onLoginClick() {
        _navigator.value = HomeNavigation.Login
    }

    fun onSkipForNowClick() {
        _navigator.value = HomeNavigation.Main
    }

    /**
     * Returns Unit on both branches, so a long press in other builds emits nothing.
     */
    fun onBackgroundLongClick(): Unit = if (is237GlobalApp()) {
        _navigator.value = HomeNavigation.DevTools
    } else {
        Unit
    }
}
