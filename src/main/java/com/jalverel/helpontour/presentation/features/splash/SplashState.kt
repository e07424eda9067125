/*
 * Splash loading phases that decide which UI update the activity performs.
 */
package com.jalverel.helpontour.presentation.features.splash

sealed class SplashState {
    object LoadingConfiguration : SplashState()
    object ConfigurationArchiveDownloaded : SplashState()
}
