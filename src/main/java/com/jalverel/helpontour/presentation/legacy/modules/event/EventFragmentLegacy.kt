/*
 * Shows one event from the legacy event view model in a Compose screen, and routes that model's
 * navigation and error events to the hosting activity. onCreate reloads the data and observes
 * navigator and error for the fragment's whole lifetime. onCreateView copies state, title,
 * subtitle, information and actions into Compose states that are bound to the view lifecycle. The
 * screen shows a spinner while loading or before any state exists, an ErrorView on ERROR with the
 * last alert message, and otherwise the content, whose action taps go back to the model by index.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

// An event of the tour with its presale code actions.
@Deprecated("Delete when refactor to clean architecture is finished")
class EventFragmentLegacy : ToolbarNavigation.NavigationChildFragment() {
    companion object {
        private const val eventIdKey = "eventId"

        /**
         * The event id is kept in the arguments Bundle, which Android restores when the fragment
         * is recreated. viewModel reads it with requireArguments, so a fragment built without
         * create() throws on first use.
         */
        fun create(eventId: Int) = EventFragmentLegacy().apply {
            arguments = Bundle().apply { putInt(eventIdKey, eventId) }
        }
    }

    /**
     * Lazy so the arguments are read only after creation. The factory passes the event id, and
     * ViewModelProviders returns the stored model for this fragment when one exists.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, EventViewModelFactoryLegacy(requireArguments().getInt(eventIdKey)))
            .get(EventViewModelLegacy::class.java)
    }
    /**
     * Held at fragment level rather than in onCreateView, so the message stored by the AlertError
     * observer in onCreate can reach the ErrorView.
     */
    private val errorText = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.reloadData()
        viewModel.navigator.observe(this) { navigation ->
            when (navigation) {
                // Signup switches the whole app to the signed-out state. Both link cases act only
                // when the activity is a MainActivity and are ignored otherwise.
                EventNavigationLegacy.Signup -> App.appStateSwitcher.switchToSignedOutState(activity)
                is EventNavigationLegacy.Link -> (activity as? MainActivity)?.openBrowser(navigation.url.toString())
                is EventNavigationLegacy.PresaleCodeLink -> (activity as? MainActivity)?.openBrowser(navigation.link)
            }
        }
        viewModel.error.observe(this) { error ->
            when (error) {
                EventErrorLegacy.Unauthorized -> context?.showUnauthorizedAlert(
                    onSignUp = { viewModel.onSignupClick() },
                    onDismiss = { viewModel.dismissError() },
                )
                is EventErrorLegacy.AlertError -> {
                    errorText.value = error.message
                    // When the screen is already in ERROR, the message goes only to the
                    // full-screen ErrorView, so no dialog is stacked on top of it.
                    if (viewModel.state.value != EventViewModelLegacy.State.ERROR) {
                        context?.let { Utils.displayDialog(it, error.message) { viewModel.dismissError() } }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Seeded with the current value so the first composition already picks the right branch; a
        // null state falls to the spinner.
        val state = mutableStateOf(viewModel.state.value)
        val title = mutableStateOf("")
        val subtitle = mutableStateOf("")
        val information = mutableStateOf("")
        // neverEqualPolicy makes every posted list trigger recomposition, even when it is the same
        // instance with changed contents.
        val actions = mutableStateOf(emptyList<EventActionUIModel>(), neverEqualPolicy())
        viewModel.state.observe(viewLifecycleOwner) { state.value = it }
        viewModel.title.observe(viewLifecycleOwner) { title.value = it }
        viewModel.subtitle.observe(viewLifecycleOwner) { subtitle.value = it }
        viewModel.information.observe(viewLifecycleOwner) { information.value = it }
        viewModel.actions.observe(viewLifecycleOwner) { actions.value = it }
        val backgroundColor = ArtistConfig.shared.primaryBgColor
        return ComposeView(inflater.context).apply {
            setContent {
                Box(modifier = Modifier.fillMaxSize().background(backgroundColor.toColorComposable())) {
                    when (state.value) {
                        EventViewModelLegacy.State.ERROR -> ErrorView(
                            config = ArtistConfig.shared.emptyScreen,
                            backgroundColor = backgroundColor.hexToColor(),
                            text = errorText.value,
                            onBackButtonTap = { navigationFragment?.get()?.pop() },
                        )
                        // A null state is grouped with INITIAL_LOADING, so nothing but the spinner
                        // shows until the model posts a state.
                        EventViewModelLegacy.State.INITIAL_LOADING, null -> CircularProgressIndicator(
                            color = ArtistConfig.shared.primaryTextColor.toColorComposable(),
                            modifier = Modifier.align(Alignment.Center),
                        )
                        else -> ContentView(title.value, subtitle.value, information.value, actions.value) { index ->
                            viewModel.handleActionTap(index)
                        }
                    }
                }
            }
        }
    }
}
