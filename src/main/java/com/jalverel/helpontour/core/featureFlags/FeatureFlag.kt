/*
 * Typed feature flags keyed by strings. Every boolean flag defaults to false until configuration
 * supplies a value for its key.
 */
package com.jalverel.helpontour.core.featureFlags

sealed class FeatureFlag<T>(val key: String, val defaultValue: T) {

    sealed class Boolean(key: String) : FeatureFlag<kotlin.Boolean>(key, false) {
        object ShowNewCommentsScreen : Boolean("show-new-comments-screen")
        object TopBarCreatePostButton : Boolean("top-bar-create-post-button")
        object ShowLegacyEventScreen : Boolean("show-legacy-event-screen")
    }
}
