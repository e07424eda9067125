/*
 * Turns responses from tour event requests into updates of TourEventViewModel's state, writing
 * straight into its _uiState and _navigator. LoadTourEventCollector handles loading and refreshing
 * the event, and ClaimTourEventCodeCollector handles claiming a code from one action button. A
 * claim ends in one of three ways: the code is shown in place, a browser link is requested, or the
 * button's loading state is reset with an optional snackbar.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.TourEventAction
import com.jalverel.helpontour.domain.tour.TourEventCodeClaim
import com.jalverel.helpontour.presentation.core.ViewSnackbar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadTourEventCollector(
    private val viewModel: TourEventViewModel,
) : FlowCollector<DomainResponse<TourEvent, ApiError>> {

    override suspend fun emit(value: DomainResponse<TourEvent, ApiError>) {
        // A failed load keeps any event already shown and only records the error, so a failed
        // refresh leaves the content visible.
        viewModel._uiState.update {
            when (value) {
                is DomainResponse.Success -> it.copy(
                    tourEvent = value.response,
                    showLoading = false,
                    isRefreshing = false,
                    error = null,
                )
                is DomainResponse.Error -> it.copy(
                    showLoading = false,
                    isRefreshing = false,
                    error = value.error.description,
                )
            }
        }
    }
}

internal class ClaimTourEventCodeCollector(
    private val viewModel: TourEventViewModel,
    private val buttonIdClicked: String,
) : FlowCollector<DomainResponse<TourEventCodeClaim, ApiError>> {

    override suspend fun emit(value: DomainResponse<TourEventCodeClaim, ApiError>) {
        val claim = (value as? DomainResponse.Success)?.response
        // On a claim, the clicked button's LockedCode becomes an UnlockedCode carrying the
        // received presale code and the locked action's label. Every other action, including any
        // whose id differs from buttonIdClicked, stays as it was.
        if (claim is TourEventCodeClaim.Claimed) {
            viewModel._uiState.update { state ->
                state.copy(tourEvent = state.tourEvent?.let { event ->
                    event.copy(actions = event.actions.map { action ->
                        if (action is TourEventAction.LockedCode && action.actionId == buttonIdClicked) {
                            TourEventAction.UnlockedCode(action.actionId, claim.presaleCode, action.claimedCodeLabel)
                        } else {
                            action
                        }
                    })
                })
            }
            // Returns early so the loading reset and snackbar below are skipped, because the new
            // UnlockedCode takes the place of the loading button.
            return
        }
        viewModel._uiState.update {
            it.copy(
                tourEvent = viewModel.updateTourEventButtonLoadingState(it, buttonIdClicked, false),
                snackbar = (value as? DomainResponse.Error)?.let { error -> ViewSnackbar(error.error.description) },
            )
        }
        if (claim is TourEventCodeClaim.ClaimInBrowser) {
            // After the browser closes, the fragment runs the carried LoadTourEvent action, so the
            // event is fetched again.
            viewModel._navigator.value = TourEventNavigation.OpenLink(
                claim.url,
                TourEventViewAction.LoadTourEvent(viewModel.tourEvent.id, false),
            )
        }
    }
}
