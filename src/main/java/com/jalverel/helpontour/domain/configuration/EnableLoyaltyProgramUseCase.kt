/*
 * Reports whether the loyalty program is enabled by reading the flag stored in
 * LocalPreferencesDataSource, read again on every call rather than cached here.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class EnableLoyaltyProgramUseCase(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    featureFlagsProvider: FeatureFlagsProvider,
) {

    operator fun invoke(): Boolean = localPreferencesDataSource.enableLoyaltyProgram
}
