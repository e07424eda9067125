/*
 * Drives a tour event screen: the UI sends view actions to executeAction, which either updates the
 * single TourEventViewState held in a MutableStateFlow or posts one-shot navigation through a
 * SingleLiveEvent. Loading, code claiming and RSVP changes each launch a coroutine on the main
 * dispatcher that collects a use-case flow running on the io dispatcher. Load and claim results go
 * to separate collector classes that receive this view model and write back through its internal
 * state and helpers, which is why those members are internal. Several paths read tourEvent
 * directly, so they expect an event to be loaded already.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCase
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase
import com.jalverel.helpontour.domain.tour.ClaimTourEventCodeUseCase
import com.jalverel.helpontour.domain.tour.GetTourEventUseCase
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.TourEventAction
import com.jalverel.helpontour.domain.tour.UpdateRsvpStateUseCase
import com.jalverel.helpontour.presentation.core.BaseViewModel
import com.jalverel.helpontour.presentation.core.ViewAlert
import com.jalverel.helpontour.presentation.core.ViewSnackbar
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TourEventViewModel @Inject constructor(
    getTourEventConfigUseCase: GetTourEventConfigUseCase,
    private val getTourEventUseCase: GetTourEventUseCase,
    private val claimTourEventCodeUseCase: ClaimTourEventCodeUseCase,
    internal val resourcesProvider: ResourcesProvider,
    private val copyTextToClipboardUseCase: CopyTextToClipboardUseCase,
    private val updateRsvpStateUseCase: UpdateRsvpStateUseCase,
    private val isUserSignedInUseCase: IsUserSignedInUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<TourEventViewAction>() {

    /**
     * The event config is read once, when the view model is built, and is not read again on later
     * loads or refreshes.
     */
    internal val _uiState = MutableStateFlow(TourEventViewState(getTourEventConfigUseCase()))
    val uiState: StateFlow<TourEventViewState> = _uiState

    /**
     * Navigation lives in its own LiveData rather than in the state flow, so it is not part of the
     * state that uiState holds and replays.
     */
    internal val _navigator = SingleLiveEvent<TourEventNavigation>()
    val navigator: LiveData<TourEventNavigation> = _navigator

    /**
     * Throws a NullPointerException if no event is in the state yet, so only call it after a load
     * has filled tourEvent.
     */
    internal val tourEvent: TourEvent
        get() = _uiState.value.tourEvent!!

    override fun executeAction(viewAction: TourEventViewAction) {
        when (viewAction) {
            is TourEventViewAction.LoadTourEvent -> {
                // The caller chooses whether to show the loading indicator. For example, the Link
                // action's follow-up sends LoadTourEvent(id, false), which reloads quietly without
                // the spinner.
                _uiState.update { it.copy(showLoading = viewAction.showLoading) }
                loadTourEvent(viewAction.eventId)
            }
            TourEventViewAction.DismissAlert -> _uiState.update { it.copy(alert = null) }
            is TourEventViewAction.ActionClick -> handleActionClick(viewAction.action)
            is TourEventViewAction.Refresh -> {
                // Refresh sets its own isRefreshing flag instead of showLoading, so
                // pull-to-refresh and first load can look different.
                _uiState.update { it.copy(isRefreshing = true) }
                loadTourEvent(viewAction.eventId)
            }
            TourEventViewAction.DismissSnackbar -> _uiState.update { it.copy(snackbar = null) }
            TourEventViewAction.Signup ->
                _navigator.value = TourEventNavigation.Signup
            TourEventViewAction.SupportLink ->
                _navigator.value = TourEventNavigation.OpenEmailToSupport
            TourEventViewAction.RsvpClick -> {
                // RSVP needs a signed-in user. Otherwise an alert is shown that carries the Signup
                // view action.
                if (isUserSignedInUseCase()) {
                    changeRsvpState()
                } else {
                    _uiState.update {
                        it.copy(
                            alert = ViewAlert.Message.NeedsAuthentication(resourcesProvider,
                                TourEventViewAction.Signup),
                        )
                    }
                }
            }
        }
    }

    private fun loadTourEvent(eventId: Int) {
        // Each call starts a new coroutine and does not cancel earlier ones, so overlapping loads
        // each deliver results to their own collector.
        viewModelScope.launch(dispatcherProvider.main) {
            getTourEventUseCase(eventId)
                .flowOn(dispatcherProvider.io)
                .collect(LoadTourEventCollector(this@TourEventViewModel))
        }
    }

    private fun handleActionClick(action: TourEventAction) {
        when (action) {
            is TourEventAction.Link -> {
                // The navigation carries a follow-up action that reloads this same event without
                // the loading indicator. It reads tourEvent, so it needs a loaded event.
                _navigator.value = TourEventNavigation.OpenLink(
                    action.url,
                    TourEventViewAction.LoadTourEvent(tourEvent.id, false),
                )
            }
            is TourEventAction.LockedCode -> this.claimTourEventCode(action.claimCodeMethodUrl,
                action.productId, action.actionId)
            is TourEventAction.UnlockedCode -> {
                // After copying the code, a snackbar confirms it. DismissSnackbar later clears it.
                copyTextToClipboardUseCase(action.presaleCode)
                _uiState.update {
                    it.copy(snackbar = ViewSnackbar(resourcesProvider
                        .getString(R.string.alert_text_copied)))
                }
            }
            is TourEventAction.NeedsAuthentication -> _uiState.update {
                it.copy(alert = ViewAlert.Message.NeedsAuthentication(
                    resourcesProvider,
                    TourEventViewAction.Signup,
                ))
            }
            else -> { }
        }
    }

    private fun claimTourEventCode(
        claimCodeMethodUrl: String,
        productId: Int,
        buttonIdClicked: String,
    ) {
        // Only the clicked button is marked loading before the request. The collector gets the
        // same button id so it can find that button again.
        _uiState.update {
            it.copy(tourEvent = updateTourEventButtonLoadingState(it, buttonIdClicked, true))
        }
        viewModelScope.launch(dispatcherProvider.main) {
            claimTourEventCodeUseCase.invoke(claimCodeMethodUrl, productId)
                .flowOn(dispatcherProvider.io)
                .collect(ClaimTourEventCodeCollector(this@TourEventViewModel, buttonIdClicked))
        }
    }

    internal fun updateTourEventButtonLoadingState(
        tourEventViewState: TourEventViewState,
        buttonIdClicked: String,
        isLoading: Boolean,
    ): TourEvent? {
        // Returns null when no event is loaded. Buttons are matched by actionId, and only a
        // LockedCode is changed. For example, with actions "a" and "b" and a click on LockedCode
        // "b", only "b" gets loading = true.
        return tourEventViewState.tourEvent?.let { event ->
            event.copy(
                actions = event.actions.map { action ->
                    if (action.actionId == buttonIdClicked) {
                        when (action) {
                            is TourEventAction.LockedCode -> action.copy(loading = isLoading)
                            else -> action
                        }
                    } else {
                        action
                    }
                },
            )
        }
    }

    // Toggles the RSVP right away; a failed request flips it back.
    private fun changeRsvpState() {
        // The toggle is applied before the request and marked pending. If the event or its rsvp is
        // null, the state is left as it was, but the request below is still sent.
        _uiState.update {
            it.copy(
                tourEvent = it.tourEvent?.copy(
                    rsvp = it.tourEvent.rsvp?.copy(
                        confirmed = !it.tourEvent.rsvp.confirmed,
                        pending = true
                    )
                )
            )
        }

        viewModelScope.launch(dispatcherProvider.main) {
            // Runs after the optimistic update, so it sends the event id and whatever rsvp id the
            // state holds now, which may be null.
            updateRsvpStateUseCase(tourEvent.id, tourEvent.rsvp?.id).flowOn(dispatcherProvider.io)
                .collect(object : FlowCollector<DomainResponse<Int, ApiError>> {
                    override suspend fun emit(response: DomainResponse<Int, ApiError>) {
                        when (response) {
                            is DomainResponse.Success -> _uiState.update {
                                it.copy(
                                    tourEvent = it.tourEvent?.copy(
                                        rsvp = it.tourEvent.rsvp?.copy(
                                            pending = false,
                                            id = response.response
                                        )
                                    )
                                )
                            }
                            is DomainResponse.Error -> _uiState.update {
                                // Undoes the toggle by negating the current value, not by
                                // restoring a saved copy. For example, false toggled to true and
                                // then failed becomes false again.
                                it.copy(
                                    tourEvent = it.tourEvent?.copy(
                                        rsvp = it.tourEvent.rsvp?.copy(
                                            confirmed = !it.tourEvent.rsvp.confirmed,
                                            pending = false
                                        )
                                    )
                                )
                            }
                        }
                    }
                })
        }
    }
}
