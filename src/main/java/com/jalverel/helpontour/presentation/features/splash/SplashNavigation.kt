/*
 * The two destinations the splash screen can open: the main app or login.
 */
package com.jalverel.helpontour.presentation.features.splash

sealed class SplashNavigation {
    object Main : SplashNavigation()
    object Sign : SplashNavigation()
}
