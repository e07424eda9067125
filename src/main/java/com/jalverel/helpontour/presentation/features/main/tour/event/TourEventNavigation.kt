/*
 * Requests TourEventFragment handles by leaving the screen; OpenLink's onClose runs when its
 * browser modal closes.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

sealed class TourEventNavigation {
    object Signup : TourEventNavigation()
    object OpenEmailToSupport : TourEventNavigation()
    data class OpenLink(val url: String, val onClose: TourEventViewAction) : TourEventNavigation()
}
