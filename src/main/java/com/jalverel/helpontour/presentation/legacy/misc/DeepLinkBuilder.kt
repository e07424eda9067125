/*
 * Turns a Bundle of string extras into a DeepLink. When a "type" extra is present, it selects a
 * post, tour or browser link. Failing that, an "app_link_url" extra is passed through LinkMatcher.
 * Unknown types, missing required extras or an unparsable post id all produce null.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.os.Bundle
import android.util.Log
import com.jalverel.helpontour.core.extensions.toAppLink
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.models.DeepLink
import com.jalverel.helpontour.presentation.usecase.linkMatcher.LinkMatcher

class DeepLinkBuilder(
    private val eventsTracker: EventsTracker
) {
    fun deepLinkFrom(data: Bundle): DeepLink? {
        val type = data.getString(QueryParams.TYPE)
        val appLinkUrl = data.getString(QueryParams.APP_LINK_URL)
        return when {
            // If both keys are present, type wins. An unrecognised type returns null here and
            // never falls back to the app link URL.
            type != null -> handleTypeDeepLink(data, type)
            appLinkUrl != null -> LinkMatcher(appLinkUrl).toAppLink(eventsTracker)
            else -> null
        }
    }

    private fun handleTypeDeepLink(data: Bundle, type: String): DeepLink? = when (type) {
        TYPE_POST -> postDeepLinkFrom(data)
        TYPE_TOUR -> tourDeepLinkFrom()
        TYPE_BROWSER -> browserDeepLinkFrom(data)
        else -> null
    }

    private fun postDeepLinkFrom(data: Bundle): DeepLink.PostDeepLink? {
        // For example, post_id "42" gives PostDeepLink(42), while "abc" makes parseInt throw. The
        // exception is logged and the method returns null.
        return data.getString(QueryParams.POST_ID)?.let {
            try {
                DeepLink.PostDeepLink(Integer.parseInt(it))
            } catch(e: Exception) {
                Log.e(javaClass.name, e.message ?: "")
                null
            }
        }
    }

    /**
     * Only external_link is required. The title and tracking_info may each be null.
     */
    private fun browserDeepLinkFrom(data: Bundle): DeepLink.BrowserDeepLink? =
            data.getString(QueryParams.EXTERNAL_LINK)?.let {
                DeepLink.BrowserDeepLink(
                        it,
                        data.getString(QueryParams.LINK_TITLE),
                        data.getString(TRACKING_INFO)
                )
            }

    /**
     * A tour link needs no extras from the bundle.
     */
    private fun tourDeepLinkFrom(): DeepLink.TourDeepLink = DeepLink.TourDeepLink

    companion object {
        private object QueryParams {
            const val TYPE = "type"
            const val POST_ID = "post_id"
            const val EXTERNAL_LINK = "external_link"
            const val LINK_TITLE = "title"
            const val APP_LINK_URL = "app_link_url"
        }

        private const val TYPE_POST = "feed_post"
        private const val TYPE_TOUR = "tour_dates"
        /**
         * This type value is the same string as the EXTERNAL_LINK key that holds the URL.
         */
        private const val TYPE_BROWSER = "external_link"
        /**
         * This key lives outside QueryParams but is read from the bundle directly, like the
         * others.
         */
        private const val TRACKING_INFO = "tracking_info"
    }
}
