/*
 * Builds the sign-in and sign-up flow inside a toolbar navigation fragment whose root is a home
 * screen. The home screen's signup and login actions push the sign-up and sign-in screens onto the
 * same stack. Finish, forgot-password and skip actions are forwarded to the four callback
 * properties, whose defaults do nothing. Callers display rootFragment and may assign callbacks at
 * any time.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.fragment.app.Fragment

import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

class SignUpFlowManager {

    var onSignUpFinished: () -> Unit = { }
    var onSignInFinished: () -> Unit = { }
    var onForgotPassword: () -> Unit = { }
    var onSkipForNow: () -> Unit = { }

    private val navFragment = ToolbarNavigation.NavigationFragment()

    val rootFragment : Fragment
        get() = navFragment

    init {
        // The home screen is pushed during construction, so rootFragment already shows it before
        // any caller touches the manager.
        navFragment.pushRootFragment(createHomeFragment())
    }

    private fun createHomeFragment() = HomeFragment().apply {
        toolbarConfiguration.hidden = true
        // Each tap builds a new fragment instance rather than reusing an earlier one.
        onSignup = {
            navFragment.push(createSignUpFragment())
        }
        onLogin = {
            navFragment.push(createSignInFragment())
        }
        onSkipForNow = {
            this@SignUpFlowManager.onSkipForNow()
        }
    }

    private fun createSignUpFragment() = SignUpFragment().apply {
        onFinish = {
            this@SignUpFlowManager.onSignUpFinished()
        }
    }

    private fun createSignInFragment() = SignInFragment().apply {
        onFinish = {
            this@SignUpFlowManager.onSignInFinished()
        }
        onForgotPassword = {
            this@SignUpFlowManager.onForgotPassword()
        }
    }

}
