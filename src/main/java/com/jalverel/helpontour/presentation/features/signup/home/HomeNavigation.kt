/*
 * Destinations the home screen can request through its view model's navigator.
 */
package com.jalverel.helpontour.presentation.features.signup.home

sealed class HomeNavigation {
    object Signup : HomeNavigation()
    object Login : HomeNavigation()
    object DevTools : HomeNavigation()
    object Main : HomeNavigation()
}
