/*
 * Stores the given URL by assigning it to the appConfigurationUrl property of the injected
 * preferences source, with no checks on the string.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

import javax.inject.Inject

class SetAppConfigurationUrlImpl @Inject constructor(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : SetAppConfigurationUrl {

    override operator fun invoke(url: String) {
        localPreferencesDataSource.appConfigurationUrl = url
    }
}
