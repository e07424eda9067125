/*
 * Holds the background the home screen should show, as built by GetHomeConfigurationUseCaseImpl.
 */
package com.jalverel.helpontour.domain.configuration.home

import com.jalverel.helpontour.presentation.features.signup.home.HomeBackground

data class HomeConfigurationUI(
    val background: HomeBackground,
)
