/*
 * Lists the user's notifications in Compose, with a settings row on top, and loads further pages
 * as the end of the list is reached. The ViewModel owns all data. The composable collects its
 * notifications, isLoading and error flows and calls onLoadMore and onDismissError back. Taps
 * leave the screen by two routes: openSettings for the settings row, and openLink for a
 * notification with a url, which prefers in-app deep-link handling over the browser.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.jalverel.helpontour.core.extensions.toAppLink
import com.jalverel.helpontour.presentation.components.text.TextWithConfig
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.notifications.composable.NotificationCenterClickableItem
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.NotificationHandler
import com.jalverel.helpontour.presentation.usecase.linkMatcher.LinkMatcher
import com.jalverel.helpontour.presentation.components.LoadingItem
import com.jalverel.helpontour.presentation.components.alerts.ErrorAlert

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment() {

    private val viewModel: NotificationCenterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val notifications by viewModel.notifications.collectAsState()
            val isLoading by viewModel.isLoading.collectAsState()
            val error by viewModel.error.collectAsState()
            val config = viewModel.config
            val itemConfig = config.notificationWithMessageConfigUI
            // A null list means nothing has arrived yet. orEmpty then shows only the settings row,
            // and since there are no notification items, no load-more effect can start.
            val items = notifications.orEmpty()
            // The icon is remembered so one instance survives recomposition. Its close action
            // works only when this fragment sits inside a DialogFragment; under any other parent
            // the tap does nothing.
            val closeIcon = remember { ToolbarIconState(ToolbarIconType.Close) { (parentFragment as? DialogFragment)?.dismiss() } }
            Column(modifier = Modifier.fillMaxSize().background(config.backgroundColor)) {
                HelpOnTourToolbar(HelpOnTourToolbarConfig.DefaultDesignTitle(config.title), closeIcon, null)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The settings row is always the first list item and is present even when
                    // there are no notifications.
                    item(key = "settings") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { openSettings() }
                                .padding(16.dp)
                        ) {
                            TextWithConfig(text = "Notification settings", config = itemConfig.titleLabelParamsUI)
                        }
                        Divider(color = config.separatorColor)
                    }
                    // Keys come from notification.id, so ids must be unique within the list,
                    // because Compose rejects duplicate keys in a lazy list.
                    itemsIndexed(items, key = { _, notification -> notification.id }) { index, notification ->
                        if (index == items.lastIndex) {
                            // Runs when the last item is composed, once per distinct last id. With
                            // 20 items, reaching index 19 calls onLoadMore; if the next page
                            // brings the list to 40, reaching index 39 calls it again. An
                            // unchanged list does not rerun the effect while that item stays
                            // composed, and onLoadMore ignores calls made during a load.
                            LaunchedEffect(notification.id) { viewModel.onLoadMore() }
                        }
                        NotificationCenterClickableItem(
                            notification = notification,
                            config = itemConfig,
                            onClick = { notification.url?.let(::openLink) },
                            modifier = Modifier.padding(16.dp),
                        )
                        Divider(color = config.separatorColor)
                    }
                    // The spinner row is appended after the last notification only while a first
                    // or next page is in flight.
                    if (isLoading) {
                        item(key = "loading") { LoadingItem() }
                    }
                }
            }
            // Shown while the ViewModel holds an error message; dismissing sets it back to null,
            // which removes the alert.
            error?.let { ErrorAlert(it, viewModel::onDismissError) }
        }
    }

    /**
     * Opens notification settings full screen as a separate dialog, registered with the fragment
     * manager that holds this fragment under the tag "notifications_settings".
     */
    private fun openSettings() {
        val dialog = FullscreenModalDialogFragment()
        dialog.setContentFragment(NotificationsSettingsFragment())
        dialog.show(parentFragmentManager, "notifications_settings")
    }

    private fun openLink(url: String) {
        // Deep-link handling needs MainActivity's tracker, nav controller and browser helper, so
        // under any other host the tap is ignored.
        val mainActivity = activity as? MainActivity ?: return
        val deepLink = LinkMatcher(url).toAppLink(mainActivity.eventsTracker)
        val navController = mainActivity.getNavController()
        // Falls back to the browser when the url maps to no app link or no nav controller is
        // available, so the url still opens.
        if (deepLink != null && navController != null) {
            NotificationHandler(mainActivity, navController).handleDeepLink(deepLink)
        } else {
            mainActivity.openBrowser(url)
        }
    }
}
