package com.jalverel.helpontour.presentation.legacy.modules.event

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.SingleLiveEvent
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import com.jalverel.helpontour.data.tour.TourEventDTO
import com.jalverel.helpontour.presentation.legacy.misc.Debouncer
import com.jalverel.helpontour.presentation.legacy.modules.event.EventViewModelLegacy.State.ERROR
import com.jalverel.helpontour.presentation.legacy.modules.event.EventViewModelLegacy.State.INITIAL_LOADING
import com.jalverel.helpontour.presentation.legacy.modules.event.EventViewModelLegacy.State.LOADED
import com.jalverel.helpontour.presentation.legacy.modules.event.EventViewModelLegacy.State.UPDATING
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holds the event, its products and the user's presale codes, and rebuilds the list of tappable
 * actions from them whenever any of these change.
 */
@Deprecated(message = "Delete when refactor to clean architecture is finished")
class EventViewModelLegacy(
    private val eventId: Int,
    private val credentialsStore: CredentialsStore = App.credentialsStore,
    private val networkService: EventNetworkService = EventNetworkService(),
    private val claimCodeUseCaseLegacy: ClaimCodeUseCaseLegacy = ClaimCodeUseCaseLegacyImpl(networkService)
) : ViewModel() {

    enum class State {
        INITIAL_LOADING,
        LOADED,
        UPDATING,
        ERROR
    }

    // Used for handling all data states.
    internal var event: TourEventDTO? = null
    // Used for finding a particular product.
    internal var products: List<ProductWithCodeDTO>? = null
    // Used for finding a particular presale code for given product.
    internal var presaleCodes: List<PresaleCodeDTO>? = null
    var reloadingAllDataJob: Job? = null
    var reloadingClaimCodesJob: Job? = null
    // If the product id is in the list, we show spinner and disallow tapping for a given action.
    internal var productClaimsInProgress = mutableListOf<Int>()

    // Public data for the View.
    val state: LiveData<State>
        get() = _state
    val title: LiveData<String>
        get() = _title
    val subtitle: LiveData<String>
        get() = _subtitle
    val information: LiveData<String>
        get() = _information
    val navigator: LiveData<EventNavigationLegacy>
        get() = _navigator
    val error: LiveData<EventErrorLegacy>
        get() = _error

    val actions: MutableLiveData<List<EventActionUIModel>>
        get() = _actions as MutableLiveData<List<EventActionUIModel>>

    // Internal data for the View.
    private var _state = MutableLiveData<State>()
    private var _title: MutableLiveData<String> = MutableLiveData()
    private var _subtitle: MutableLiveData<String> = MutableLiveData()
    private var _information: MutableLiveData<String> = MutableLiveData()
    // SingleLiveEvent so that a navigation event is delivered only once, also across lifecycle restarts.
    internal val _navigator = SingleLiveEvent<EventNavigationLegacy>()

    // Needed to change the whole error state after click, and it then gets consumed.
    internal var _error = MutableLiveData<EventErrorLegacy>(EventErrorLegacy.None)

    // Action is actually just an interaction users have on the Event screen.
    // So, it can be claim code button, or link, or any other of the option given in `EventActionUIModelInternal`.
    private var _actions = MutableLiveData<List<EventActionUIModelInternal>>()

    /**
     * Every LiveData gets a value before the first load, so observers never start from an unset
     * title, subtitle, information or actions list. With no event yet, updateEvent keeps them
     * empty.
     */
    init {
        this._state.value = INITIAL_LOADING

        this._title.value = ""
        this._subtitle.value = ""
        this._information.value = ""

        this._actions.value = listOf()

        updateEvent()
    }

    fun dismissError() {
        this._error.value = EventErrorLegacy.None
    }

    /**
     * Only a running full reload blocks this; a running presale code reload does not.
     */
    fun reloadData() {
        // We don't allow reloading if an update request is in process.
        if (reloadingAllDataJob?.isActive == true) return

        // The reload of all data should be happening in IO coroutine, and collecting events in Main coroutine.
        reloadingAllDataJob = viewModelScope.launch {
            networkService.loadAllData(eventId)
                    .flowOn(Dispatchers.IO)
                    .collect(ReloadDataCollector(this@EventViewModelLegacy))
        }

        // Called after the job is assigned so that updateState sees the new job as active and
        // reports loading or updating.
        updateState()

        // The completion handler may run on whichever thread finished the job, so the LiveData
        // work is relaunched on Main.
        reloadingAllDataJob?.invokeOnCompletion {
            // Handle the completion on the Main coroutine.
            viewModelScope.launch(Dispatchers.Main, block = ReloadDataCompletion(this@EventViewModelLegacy))
        }
    }

    fun reloadPresaleCodes() {
        if (reloadingClaimCodesJob?.isActive == true) return
        // Without a presale codes url, nothing is launched and the state is left unchanged.
        event?.userPresaleCodesUrl?.let { url ->
            // The reload of the presale codes should be happening in IO coroutine, and collecting events in Main coroutine.
            reloadingClaimCodesJob = viewModelScope.launch {
                networkService.loadPresaleCodes(url)
                        .flowOn(Dispatchers.IO)
                        .collect(ReloadPresaleCodesCollector(this@EventViewModelLegacy))
            }

            updateState()

            reloadingClaimCodesJob?.invokeOnCompletion {
                // Handle the completion on the Main coroutine.
                viewModelScope.launch(Dispatchers.Main, block = ReloadPresaleCodesCompletion(this@EventViewModelLegacy))
            }
        }
    }

    fun handleActionTap(index: Int) {
        // An index outside the current actions list is ignored.
        val action = this._actions.value?.getOrNull(index) ?: return

        if (action is EventActionUIModelInternal.Link) {
            // Handle the tap on the link so that designated url is being opened.
            val link = event?.links?.firstOrNull { it.id == action.linkId }

            if (link != null) {
                // A link without a url produces no navigation.
                this._navigator.value = EventNavigationLegacy.Link(link.url ?: return)
            }

            return
        } else if (action is EventActionUIModelInternal.Signup) {
            // Handle the tap on the signup action by reporting the user as unauthorized.
            this._error.value = EventErrorLegacy.Unauthorized

            return
        } else if (action is EventActionUIModelInternal.UnlockedCode) {
            // Find the code, and copy it to the device clipboard.
            // Then, set a Debouncer, and update action to show something was copied to user.
            // Choosing a Debouncer wait time of 3 seconds.
            findPresaleCode(action.productId)?.value?.let { code ->
                val clipboard = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // The code is used both as the clip label and as its text.
                val clip = ClipData.newPlainText(code, code)

                clipboard?.setPrimaryClip(clip)

                updateAction(action, ShowCopiedPopup)

                getDebouncer(action).debounceAction {
                    // The Debouncer fired the action; handle it on the Main coroutine.
                    viewModelScope.launch(Dispatchers.Main, block = HideCopiedPopup(this@EventViewModelLegacy, action))
                }
            }
        } else if (action is EventActionUIModelInternal.LockedCode) {
            // This is a real check on the network level if the code user clicked on can be shown or not.
            // If yes, we update the view, and verify that we can show the particular product.
            val product = findProduct(action.productId) ?: return

            // The id must be recorded before updateEvent so that prepareActionsList renders this
            // product as Loading instead of LockedCode.
            productClaimsInProgress.add(product.id)

            // Refresh the actions so the claimed product is shown as loading.
            updateEvent()

            // Each claim runs in its own coroutine. Several products can be claimed at once, and
            // each one is tracked in productClaimsInProgress.
            viewModelScope.launch {
                claimCodeUseCaseLegacy.invoke(product)
                        .collect(ClaimCodeResultCollector(this@EventViewModelLegacy, product))
            }
        } else if (action is EventActionUIModelInternal.Loading) {
            // Not handled if there is loading.
        }
    }

    fun onSignupClick() {
        this._navigator.value = EventNavigationLegacy.Signup
    }

    /**
     * The action is located by equality. If the list no longer holds an equal action, nothing
     * changes. The list is copied and reassigned so observers receive a new list value.
     */
    internal fun updateAction(action: EventActionUIModelInternal, updateBlock: (EventActionUIModelInternal) -> EventActionUIModelInternal) {
        this._actions.value?.toMutableList()?.let { list ->
            val index = list.indexOf(action)

            if (index < 0 || index >= list.size) return

            updateBlock(action)
            list.removeAt(index)
            list.add(index, updateBlock(action))

            this._actions.value = list
        }
    }

    /**
     * A null event with a finished or cancelled reload job means loading failed, so ERROR. A null
     * event with no job yet is still INITIAL_LOADING. Once an event exists, a running reload of
     * either kind only downgrades the state to UPDATING, so loaded content stays visible.
     */
    internal fun updateState() {
        this._state.value =
                if (event == null) {
                    if (reloadingAllDataJob?.isActive == true) {
                        INITIAL_LOADING
                    } else if (reloadingAllDataJob != null) {
                        ERROR
                    } else {
                        INITIAL_LOADING
                    }
                } else {
                    if (reloadingAllDataJob?.isActive == true || reloadingClaimCodesJob?.isActive == true) {
                        UPDATING
                    } else {
                        LOADED
                    }
                }
    }

    internal fun updateEvent() {
        this._title.value = event?.venue ?: ""
        this._subtitle.value = event?.subtitle() ?: ""
        this._information.value = event?.information ?: ""

        this._actions.value = prepareActionsList()
    }

    /**
     * Links come first, in event order, then one action per available product. Links lacking a url
     * or a name and unavailable products produce no action. With no event, the list is empty.
     */
    private fun prepareActionsList(): List<EventActionUIModelInternal> {
        val event = this.event ?: return listOf()
        val list = mutableListOf<EventActionUIModelInternal>()

        for (link in event.links.orEmpty()) {
            link.url ?: continue
            link.name ?: continue

            list.add(EventActionUIModelInternal.Link(link.id, link.name))
        }

        for (product in products.orEmpty()) {
            // Add available products only
            if (product.available) {
                // User is not authorized
                if (!credentialsStore.isSignedIn) {
                    // While signed out, every available product shows a Signup action regardless
                    // of claims or codes.
                    list.add(EventActionUIModelInternal.Signup(product.claimCodeButtonText))

                    continue
                }

                // Authorized but product is in progress
                if (productClaimsInProgress.contains(product.id)) {
                    list.add(EventActionUIModelInternal.Loading)

                    continue
                }

                // Check for presale code
                val presaleCode = presaleCodes.orEmpty().firstOrNull { it.productId == product.id }

                // If we have code, add as a unlocked code
                if (presaleCode != null) {
                    list.add(EventActionUIModelInternal.UnlockedCode(product.id, presaleCode.value, product.claimedCodeButtonLabel))
                } else {
                    // If we do not have code, add as a locked code
                    list.add(EventActionUIModelInternal.LockedCode(product.id, product.claimCodeButtonText))
                }
            }
        }

        return list.toList()
    }

    private fun findProduct(productId: Int): ProductWithCodeDTO? {
        return products.orEmpty().firstOrNull { it.id == productId }
    }

    private fun findPresaleCode(productId: Int): PresaleCodeDTO? {
        return presaleCodes.orEmpty().firstOrNull { it.productId == productId }
    }

    /**
     * Going through a set drops entries equal to ones already stored and keeps insertion order, so
     * the new code ends up last. findPresaleCode returns the first match per product, so an
     * appended code is not found if that product already had a different code.
     */
    internal fun appendPresaleCode(presaleCode: PresaleCodeDTO) {
        presaleCodes =
                presaleCodes.orEmpty()
                        .toMutableSet()
                        .apply {
                            add(presaleCode)
                        }
                        .toList()
    }

    /**
     * One Debouncer per action value, keyed by equality, created with 3000 ms on the first copy
     * and reused for later taps on an equal action.
     */
    private fun getDebouncer(action: EventActionUIModelInternal): Debouncer {
        if (!copyClipboardPopupDebouncers.containsKey(action)) {
            copyClipboardPopupDebouncers[action] = Debouncer(3000)
        }

        return copyClipboardPopupDebouncers[action]!!
    }

    private var copyClipboardPopupDebouncers: MutableMap<EventActionUIModelInternal, Debouncer> = mutableMapOf()
}
