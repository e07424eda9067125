/*
 * Enumerates where a deep link can lead. Because the class is sealed, a when over it is
 * exhaustive, and AppLink forms a nested sealed group.
 */
package com.jalverel.helpontour.data.models

sealed class DeepLink {
    class PostDeepLink(val postId: Int) : DeepLink()

    class BrowserDeepLink(val url: String, val title: String?, val trackingInfo: String?) : DeepLink()

    object TourDeepLink : DeepLink()

    sealed class AppLink : DeepLink() {
        class Comments(val postId: Int, val messageId: Int?) : AppLink()
    }
}
