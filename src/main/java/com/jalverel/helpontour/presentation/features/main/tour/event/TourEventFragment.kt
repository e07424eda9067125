/*
 * Shows one tour event in Compose and turns the ViewModel's navigation requests into Android
 * actions. The fragment is built through create, which stores the event id in its arguments.
 * onCreate starts the first load and subscribes to navigator, and onCreateView renders uiState
 * through TourEventScreen, sending each user action back to executeAction. The screen picks one of
 * three bodies (a spinner, the event content, or an error with retry) and overlays refresh
 * progress, a snackbar and an alert dialog. A link request opens an in-app browser modal whose
 * closing runs the action the request carries.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.domain.configuration.tour.event.ClaimCodeButtonConfigUI
import com.jalverel.helpontour.domain.tour.TourEventAction
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.core.ViewAlert
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay

@AndroidEntryPoint
class TourEventFragment : Hilt_TourEventFragment() {

    companion object {
        private const val EVENT_ID = "eventId"

        /**
         * create is the only place the event id is put into arguments. A fragment built without it
         * has null arguments, and reading eventId then throws.
         */
        fun create(eventId: Int) = TourEventFragment().apply {
            arguments = Bundle().apply { putInt(EVENT_ID, eventId) }
        }
    }

    private val viewModel: TourEventViewModel by viewModels()

    private val eventId: Int
        get() = requireArguments().getInt(EVENT_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarConfiguration.hidden = true
        // Loads only on first creation. After a configuration change the ViewModel from
        // viewModels() keeps its state, so the event is not fetched again.
        if (savedInstanceState == null) viewModel.executeAction(TourEventViewAction.LoadTourEvent(eventId, true))
        observe(viewModel.navigator) { navigation ->
            when (navigation) {
                TourEventNavigation.Signup -> App.appStateSwitcher.switchToSignedOutState(activity)
                // If no app can handle a mailto intent, ActivityNotFoundException is caught and
                // the request is dropped without feedback.
                TourEventNavigation.OpenEmailToSupport -> try {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
                } catch (e: ActivityNotFoundException) {
                }
                is TourEventNavigation.OpenLink -> openLink(navigation)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val state by viewModel.uiState.collectAsState()
            // Both icons are remembered so each keeps one instance across recompositions, and
            // refresh reuses the eventId read from arguments.
            val backIcon = remember { ToolbarIconState(ToolbarIconType.Back) { close() } }
            val refreshIcon = remember {
                ToolbarIconState(ToolbarIconType.Refresh) { viewModel.executeAction(TourEventViewAction.Refresh(eventId)) }
            }
            Column(modifier = Modifier.fillMaxSize().background(state.config.backgroundColor)) {
                // Until an event is loaded, the toolbar receives a null title.
                HelpOnTourToolbar(HelpOnTourToolbarConfig.DefaultDesignTitle(state.tourEvent?.title), backIcon, refreshIcon)
                TourEventScreen(state, eventId, viewModel::executeAction)
            }
        }
    }

    /**
     * Inside a DialogFragment the whole dialog is dismissed, and otherwise the activity handles
     * Back. dismiss returns Unit, so the elvis branch runs only when there is no DialogFragment
     * parent.
     */
    private fun close() {
        (parentFragment as? DialogFragment)?.dismiss() ?: activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openLink(navigation: TourEventNavigation.OpenLink) {
        // The modal is shown on childFragmentManager, so it belongs to this fragment. Closing the
        // browser dismisses the modal and then runs navigation.onClose, which
        // ClaimTourEventCodeCollector sets to a LoadTourEvent for the same event.
        val modal = ModalDialogFragment()
        val browser = ModalWebBrowserFragment()
        browser.setup(navigation.url, "")
        modal.setContentFragment(browser)
        browser.setOnClose {
            modal.dismiss()
            viewModel.executeAction(navigation.onClose)
        }
        modal.show(childFragmentManager, "tour_event_link")
    }
}

/**
 * Renders one of three bodies from the state and draws overlays on top. Each tap becomes a
 * TourEventViewAction passed to onAction, which the fragment wires to executeAction.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TourEventScreen(
    state: TourEventViewState,
    eventId: Int,
    onAction: (TourEventViewAction) -> Unit,
) {
    // Picks the text color by background brightness: a white background (luminance 1.0) gives
    // black text, and a dark one such as luminance 0.05 gives white.
    val textColor = if (state.config.backgroundColor.luminance() > 0.5f) Color.Black else Color.White
    val event = state.tourEvent
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            // The spinner also covers the time before any request has answered. With no event and
            // no error, as right after creation, the screen shows progress rather than an empty
            // error view.
            state.showLoading || (event == null && state.error == null) ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Content wins over error. When a refresh fails, LoadTourEventCollector keeps the
            // event and sets error, and this branch still shows the event.
            event != null -> Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                event.imageUrl?.let {
                    GlideImage(
                        model = it,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    )
                }
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(event.title, color = textColor, style = MaterialTheme.typography.h6)
                    Text(event.subtitle, color = textColor)
                    event.information?.let { Text(it, color = textColor, modifier = Modifier.padding(top = 8.dp)) }
                }
                // The RSVP button is disabled while rsvp.pending, and its label changes to "Going"
                // once the RSVP is confirmed.
                event.rsvp?.let { rsvp ->
                    Button(
                        onClick = { onAction(TourEventViewAction.RsvpClick) },
                        enabled = !rsvp.pending,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    ) {
                        Text(if (rsvp.confirmed) "Going" else "RSVP")
                    }
                }
                // Each action gets its own button, in the order the event lists them.
                event.actions.forEach { action ->
                    TourEventActionButton(action, state.config.claimCodeButtonConfigUI, textColor, onAction)
                }
            }
            else -> Column(
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Reached only with no event and an error: the message, a Retry that repeats the
                // first load with the same true flag, and a support link.
                Text(state.error.orEmpty(), color = textColor)
                TextButton(onClick = { onAction(TourEventViewAction.LoadTourEvent(eventId, true)) }) { Text("Retry") }
                TextButton(onClick = { onAction(TourEventViewAction.SupportLink) }) { Text("Contact support") }
            }
        }
        // Drawn on top of the current body, so a refresh keeps the event visible.
        if (state.isRefreshing) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.TopCenter).padding(16.dp))
        }
        // The snackbar hides itself. The effect is keyed on the snackbar value, waits 3 seconds
        // and then sends DismissSnackbar; a snackbar not equal to the previous one restarts the
        // wait.
        state.snackbar?.let { snackbar ->
            LaunchedEffect(snackbar) {
                delay(3_000L)
                onAction(TourEventViewAction.DismissSnackbar)
            }
            Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) { Text(snackbar.message) }
        }
        (state.alert as? ViewAlert.Message)?.let { alert ->
            AlertDialog(
                onDismissRequest = { onAction(TourEventViewAction.DismissAlert) },
                title = alert.title?.let { title -> { Text(title) } },
                text = { Text(alert.message) },
                confirmButton = {
                    TextButton(onClick = {
                        onAction(TourEventViewAction.DismissAlert)
                        alert.confirmAction?.let { onAction(it as TourEventViewAction) }
                    }) { Text(alert.confirmText) }
                },
                dismissButton = alert.dismissText?.let { text ->
                    { TextButton(onClick = { onAction(TourEventViewAction.DismissAlert) }) { Text(text) } }
                },
            )
        }
    }
}

/**
 * Draws one event action with optional text above and below. While the action is loading, the
 * button is disabled and shows a small spinner in place of the icon and label.
 */
@Composable
private fun TourEventActionButton(
    action: TourEventAction,
    buttonConfig: ClaimCodeButtonConfigUI,
    textColor: Color,
    onAction: (TourEventViewAction) -> Unit,
) = Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
    action.textAbove?.let { Text(it, color = textColor) }
    Button(
        onClick = { onAction(TourEventViewAction.ActionClick(action)) },
        enabled = !action.isLoading,
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (action.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When getIcon returns nothing for this action and button config, only the text is
                // shown.
                action.getIcon(buttonConfig)?.let {
                    HelpOnTourIcon(icon = it, contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(20.dp))
                }
                Text(action.text)
            }
        }
    }
    action.descriptionBelow?.let { Text(it, color = textColor) }
}
