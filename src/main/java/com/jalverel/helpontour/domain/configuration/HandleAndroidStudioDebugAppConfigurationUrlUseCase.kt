/*
 * Contract for reacting to a configuration url that may be null.
 */
package com.jalverel.helpontour.domain.configuration

interface HandleAndroidStudioDebugAppConfigurationUrlUseCase {

    fun invoke(
        url: String?
    )
}
