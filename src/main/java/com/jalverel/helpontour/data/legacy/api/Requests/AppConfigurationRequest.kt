/*
 * Suspending contract for loading the app configuration from a URL.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.models.AppConfigurationDTO

interface AppConfigurationRequest {
    suspend fun execute(url: String): AppConfigurationDTO
}
