/*
 * Failures the splash screen can report: loading the configuration, or loading a configuration
 * archive, which also carries the archive URL.
 */
package com.jalverel.helpontour.presentation.features.splash

sealed class SplashError {
    data class LoadConfigurationError(val message: String) : SplashError()
    data class LoadConfigurationArchiveError(val archiveUrl: String, val message: String) : SplashError()
}
