package com.jalverel.helpontour.core.featureFlags

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// Flags come with the artist configuration downloaded at start; a flag it doesn't name keeps its default.
class FeatureFlagsProvider(dispatcherProvider: DispatcherProvider) {

    fun get(flag: FeatureFlag.Boolean): Boolean = flags()[flag.key] ?: flag.defaultValue

    private fun flags(): Map<String, Boolean> = try {
        ArtistConfig.shared.featureFlags
    } catch (e: UninitializedPropertyAccessException) {
        emptyMap()
    }
}
