/*
 * Checks what incoming pushes and push tokens do. push runs a message through MessagingService and
 * returns the one notification it posted. tap launches that notification's saved intent, so the
 * app starts the way a tapped notification would start it. The assertions read MainActivity's
 * tabs, the feed's scroll position, open modals and the backend's tokens and notification
 * settings.
 */
package com.jalverel.helpontour

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.jalverel.helpontour.data.legacy.SharedLocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.views.UpdatesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val host = AppHost()
    private val main get() = host.activity as MainActivity

    @After fun stop() = host.backend.stop()

    @Test fun aTappedPostPushOpensThatPostInTheUpdatesTab() {
        host.signIn("ann@example.com", "secret12")
        // A feed post push for post 5.
        tap(push("type" to "feed_post", "post_id" to "5", "title" to "Rehearsals"))
        // Waits until the feed has posts and has scrolled away from its first row.
        host.settle { feed()?.let { (it.adapter as UpdatesAdapter).posts.isNotEmpty() && first(it) > 0 } == true }
        val feed = feed()!!
        assertEquals(R.id.updates_dest, main.bottomNavigationView.selectedItemId)
        val adapter = feed.adapter as UpdatesAdapter
        // Rows that are not posts come before them. For example, 12 items, 10 posts and a loading
        // cell give 12 - 10 - 1 = 1 header row.
        val header = adapter.itemCount - adapter.posts.size - (if (adapter.displayLoadingCell) 1 else 0)
        val last = (feed.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Post 5's row, its index plus the header rows, must lie in the visible range.
        assertTrue(adapter.posts.indexOfFirst { it.id == 5 } + header in first(feed)..last)
    }

    @Test fun tourAndExternalLinkPushesOpenTheTourTabAndTheInAppBrowser() {
        host.signIn("ann@example.com", "secret12")
        tap(push("type" to "tour_dates"))
        host.settle { host.activity is MainActivity && main.bottomNavigationView.selectedItemId == R.id.tourTabbarFragment }
        assertEquals(R.id.tourTabbarFragment, main.bottomNavigationView.selectedItemId)
        // An external link push must open the link in the in-app browser.
        tap(push("type" to "external_link", "external_link" to "${host.backend.base}web/join", "title" to "Join"))
        host.settle { host.activity is MainActivity && modal<ModalWebBrowserFragment>()?.view != null }
        val web = modal<ModalWebBrowserFragment>()!!.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("${host.backend.base}web/join", shadowOf(web).lastLoadedUrl)
    }

    @Test fun anAppLinkPushOpensTheCommentsWithTheCommentHighlighted() {
        host.signIn("ann@example.com", "secret12")
        // The app link names post 1 and message 2.
        tap(push("app_link_url" to "https://app.example/posts/1/comments?message_id=2"))
        host.settle { host.activity is MainActivity && modal<CommentsFragment>() != null && "Send" in host.texts() }
        val arguments = modal<CommentsFragment>()!!.requireArguments()
        assertEquals(1, arguments.getInt("postId"))
        assertEquals(2, arguments.getInt("highlightedCommentId"))
        // Only texts after the last "✕" are searched, so texts before it do not count.
        assertTrue(host.texts().toString(), host.await { host.texts().takeLastWhile { it != "✕" }.contains("New single out on Friday!") })
    }

    @Test fun anUnknownPushTypeIsIgnored() {
        host.signIn("ann@example.com", "secret12")
        // A push of unknown type that still carries a post id.
        tap(push("type" to "mystery", "post_id" to "5"))
        host.settle { feed()?.let { (it.adapter as UpdatesAdapter).posts.isNotEmpty() } == true }
        // The extra settle lets any late navigation happen before the feed is checked.
        host.settle()
        assertEquals(R.id.updates_dest, main.bottomNavigationView.selectedItemId)
        // The feed must stay at its top, with no dialog opened.
        assertEquals(0, first(feed()!!))
        assertNull(host.dialog())
    }

    @Test fun aNewTokenReachesTheServerOnlyForASignedInUser() {
        host.start()
        // Waits until the splash screen is gone before the service is used.
        host.settle { host.activity !is com.jalverel.helpontour.presentation.features.splash.SplashActivity }
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("fcm-out")
        host.settle()
        // Signed out, the token must not reach the backend.
        assertTrue(host.backend.pushTokens.isEmpty())
        host.signIn("ann@example.com", "secret12")
        service.onNewToken("fcm-new")
        val prefs = SharedLocalPreferencesDataSource(host.app)
        host.settle { prefs.pushNotificationToken == "fcm-new" }
        // Signed in, the new token is registered for user 1 and stored locally.
        assertEquals(setOf("fcm-new"), host.backend.pushTokens[1])
        assertEquals("fcm-new", prefs.pushNotificationToken)
    }

    @Test fun theCenterPagesOnAndASettingsChangeReachesTheServer() {
        host.signIn("ann@example.com", "secret12")
        host.start()
        host.settle { host.activity is MainActivity }
        main.centralButton.performClick()
        host.settle { "Notifications" in host.texts() }
        host.tap("Notifications")
        host.settle { "bob replied to you" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("New single out on Friday!", "Paris presale starts now", "bob replied to you")))
        host.tap("Notification settings")
        host.settle { modal<NotificationsSettingsFragment>() != null && "Replies to my comments" in host.texts() }
        // The third switch is clicked through its semantics OnClick action.
        switches()[2].config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        // The third setting of user 1 on the backend must now be enabled.
        host.settle { host.backend.settings[1]?.get(2)?.asJsonObject?.get("enabled")?.asBoolean == true }
        assertTrue(host.backend.settings[1]!![2].asJsonObject["enabled"].asBoolean)
    }

    private fun push(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Earlier notifications are cleared so that single() finds only this message's
        // notification.
        manager.cancelAll()
        // The push carries only a data payload.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        return shadowOf(manager).allNotifications.single()
    }

    /** The notification's tap: its intent is launched through SplashActivity, as the system would. */
    private fun tap(notification: Notification) {
        // savedIntent is the intent held by the notification's pending intent.
        host.launch(shadowOf(notification.contentIntent).savedIntent)
    }

    /**
     * The adapter position of the first row on screen.
     */
    private fun first(feed: RecyclerView) = (feed.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Only a resumed UpdatesFragment counts; the first RecyclerView in its view is the feed.
     */
    private fun feed(): RecyclerView? = host.fragments().filterIsInstance<UpdatesFragment>()
        .firstOrNull { it.isResumed }?.view?.let { host.views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()

    private inline fun <reified T> modal(): T? = host.fragments().filterIsInstance<T>().firstOrNull()

    /**
     * The switches are the nodes in the settings view that have a toggleable state.
     */
    private fun switches(): List<SemanticsNode> = host.nodes(modal<NotificationsSettingsFragment>()!!.requireView())
        .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
}
