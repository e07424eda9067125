package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp

import javax.inject.Inject

class GetAppConfigurationUrlImpl @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    is237GlobalApp: Is237GlobalApp,
) : GetAppConfigurationUrl {

    // A system property, then the stored setting (dev tools, or a run pointing at a local server),
    // override the app's own configuration URL
    override operator fun invoke(): String {
        System.getProperty(APP_CONFIGURATION_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { return it }

        return localPreferencesDataSource.appConfigurationUrl.ifBlank {
            resourcesProvider.getString(R.string.app_configuration_url)
        }
    }

    companion object {
        const val APP_CONFIGURATION_URL_PROPERTY = "helpontour.appConfigurationUrl"
    }
}
