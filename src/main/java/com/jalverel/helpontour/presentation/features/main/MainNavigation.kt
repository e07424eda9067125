/*
 * Closed set of navigation targets for the main screen, each a singleton object with no arguments.
 */
package com.jalverel.helpontour.presentation.features.main

sealed class MainNavigation {
    object Notifications : MainNavigation()
    object Signup : MainNavigation()
    object AR : MainNavigation()
    object DevTools : MainNavigation()
    object Membership : MainNavigation()
    object EmailVerification : MainNavigation()
}
