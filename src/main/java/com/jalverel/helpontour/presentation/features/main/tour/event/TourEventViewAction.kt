/*
 * Defines the closed set of actions a tour event screen can send, as a sealed hierarchy so a
 * `when` over them can cover every case without an else branch.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import com.jalverel.helpontour.domain.tour.TourEventAction
import com.jalverel.helpontour.presentation.core.ViewAction

sealed class TourEventViewAction : ViewAction {
    /**
     * Carries the showLoading flag so the sender decides whether loading is shown, unlike Refresh.
     */
    data class LoadTourEvent(val eventId: Int, val showLoading: Boolean) : TourEventViewAction()
    data class Refresh(val eventId: Int) : TourEventViewAction()

    object RsvpClick : TourEventViewAction()
    object DismissAlert : TourEventViewAction()
    object DismissSnackbar : TourEventViewAction()
    object SupportLink : TourEventViewAction()
    object Signup : TourEventViewAction()
    /**
     * Wraps a domain TourEventAction.
     */
    data class ActionClick(val action: TourEventAction) : TourEventViewAction()
}
