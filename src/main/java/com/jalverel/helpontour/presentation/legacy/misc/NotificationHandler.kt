/*
 * Takes push-notification payloads and deep links and shows the matching screen through the
 * NavController or modal dialog fragments. The two bundle entry points log the push open to
 * analytics and then hand a DeepLink to handleDeepLink. That method closes open dialogs and then
 * dispatches on the deep-link type.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.containsNativeTour
import com.jalverel.helpontour.data.configuration.models.containsTourWeb
import com.jalverel.helpontour.data.models.DeepLink
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsParentSection
import com.jalverel.helpontour.presentation.features.main.comments.model.CommentsScreenSetup
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

class NotificationHandler(
    private val activity: FragmentActivity,
    private val navController: NavController
) {

    /**
     * Logging and navigation run inside the callback given to showNotificationAlert, so they
     * happen only when that function invokes it with a deep link.
     */
    fun askUserAndHandleNotificationWithBundle(
        bundle: Bundle,
        eventsTracker: EventsTracker
    ) {
        showNotificationAlert(activity, bundle, eventsTracker) { deepLink ->
            App.analytics.logOpenPush(bundle)
            handleDeepLink(deepLink)
        }
    }


    fun handleNotificationWithBundle(
        bundle: Bundle,
        eventsTracker: EventsTracker
    ) {
        // When no deep link can be built from the bundle, nothing is logged and nothing is shown.
        DeepLinkBuilder(eventsTracker).deepLinkFrom(bundle)?.let {
            App.analytics.logOpenPush(bundle)
            handleDeepLink(it)
        }
    }

    fun handleDeepLink(deepLink: DeepLink) {
        Log.d(javaClass.name, "Deep link: javaClass")

        // Dialogs are dismissed for every deep-link type, including tour links that end up
        // navigating nowhere.
        dismissAllDialogs(activity)
        when (deepLink) {
            is DeepLink.PostDeepLink -> {
                val bundle = Bundle().apply {
                    // The post id travels under the literal key "kPostIdArgument", which the
                    // updates destination has to read.
                    putInt("kPostIdArgument", deepLink.postId)
                }
                navController.navigate(R.id.updates_dest, bundle)
            }
            is DeepLink.BrowserDeepLink -> {
                val firebaseAnalytics = App.analytics
                firebaseAnalytics.logExternalLink(deepLink.url, deepLink.trackingInfo)

                // A null title becomes an empty string, which also ends up in the modal's fragment
                // tag.
                openBrowser(deepLink.url, deepLink.title ?: "")
            }
            DeepLink.TourDeepLink -> {
                val config = ArtistConfig.shared

                // The native tour is preferred when the tab bar has both. If it has neither, no
                // navigation happens.
                when {
                    config.tabbar.containsNativeTour() -> {
                        navController.navigate(R.id.tourTabbarFragment)
                    }
                    config.tabbar.containsTourWeb() -> {
                        navController.navigate(R.id.tour_web_dest)
                    }
                }
            }
            is DeepLink.AppLink.Comments -> {
                // The dialog is created before the fragment so the toolbar's close icon can
                // capture it and dismiss the whole modal.
                val nav = ToolbarNavigation.NavigationFragment()
                val closeDialog = FullscreenModalDialogFragment()

                val commentsFragment = CommentsFragment.create(
                    setup = CommentsScreenSetup.PostWithComments(
                        postId = deepLink.postId,
                        highlightedCommentId = deepLink.messageId
                    ),
                    commentsParentSection = CommentsParentSection.NOTIFICATION
                )

                commentsFragment.toolbarConfiguration.leftIcon = ToolbarIconState(
                    type = ToolbarIconType.Close,
                    onClick = { closeDialog.dismiss() }
                )

                nav.pushRootFragment(commentsFragment)
                // The content fragment is attached before show() so the modal has its navigation
                // stack when it is displayed.
                closeDialog.setContentFragment(nav)
                closeDialog.show(activity.supportFragmentManager, "app_link_modal")
            }
        }
    }

    private fun openBrowser(url: String, title: String) {
        val modal = ModalDialogFragment()
        val modalBrowser = ModalWebBrowserFragment()
        modalBrowser.setup(url, title)
        modal.setContentFragment(modalBrowser)
        // The browser's close callback is the only place here that dismisses this modal.
        modalBrowser.setOnClose {
            modal.dismiss()
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        modal.show(transaction, "ModalWebBrowserFragment_$title")
    }
}
