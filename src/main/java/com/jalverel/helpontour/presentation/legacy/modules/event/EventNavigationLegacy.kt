/*
 * Closed set of navigation targets: a Signup singleton, a link holding a parsed URL, or a
 * presale-code link kept as a plain string.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import java.net.URL

@Deprecated(message = "Delete when refactor to clean architecture is finished")
sealed class EventNavigationLegacy {
    object Signup: EventNavigationLegacy()
    class Link(val url: URL): EventNavigationLegacy()
    class PresaleCodeLink(val link: String): EventNavigationLegacy()
}
