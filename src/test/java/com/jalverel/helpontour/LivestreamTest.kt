/*
 * Checks the livestream screen under Robolectric against the stub backend. A signed-in user
 * launches SplashActivity, waits for the feed's Watch banner and taps it. This opens a dialog
 * holding LivestreamFragmentView with its player, chat list, input and closing ButtonLayout. Tests
 * change the backend's livestream JSON (status, ongoing) and advance the main looper's clock
 * before settling, so work scheduled later on that looper runs. The first test also runs the
 * player's pending analytics jobs by hand and decodes what reached the stub analytics endpoint.
 */
package com.jalverel.helpontour

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.ivs.player.AnalyticsService
import com.amazonaws.ivs.player.Player
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import com.jalverel.helpontour.presentation.legacy.misc.ButtonLayout
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragmentView
import java.net.URLDecoder
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LivestreamTest {
    /**
     * One host per test, so each test gets its own backend and a rebound Compose dispatcher.
     */
    private val host = AppHost()
    /**
     * Comments and subscriptions for the stream's chat are keyed by this id on the backend.
     */
    private val chatId = 1001
    /**
     * These two overlay texts are checked for presence or absence in each test.
     */
    private val ended = "Live stream has now ended."
    private val paused = "The live stream is paused. It will be back shortly."

    @After fun stop() = host.backend.stop()

    /**
     * Launches SplashActivity explicitly rather than through the launcher. settle returns on
     * timeout without failing, so the assertions after it catch a missing banner.
     */
    private fun openFeed() {
        host.signIn("ann@example.com", "secret12")
        host.launch(Intent(host.app, SplashActivity::class.java))
        host.settle { host.activity is MainActivity && "Watch" in host.texts() }
    }

    /**
     * Waits for the stream title and for the player, found inside the dialog, to report PLAYING.
     */
    private fun watch() {
        openFeed()
        host.tap("Watch")
        host.settle { "LIVE: Studio session" in host.texts() && view<LivestreamFragmentView>()?.player?.state == Player.State.PLAYING }
    }

    @Test fun watchingPlaysTheStreamWithViewersLiveCommentsSendingAndAnalytics() {
        watch()
        assertEquals(Player.State.PLAYING, view<LivestreamFragmentView>()!!.player.state)
        // The chat's history has loaded (no loading cell) and the client has subscribed to the chat's channel.
        host.settle { "42" in host.texts() && view<RecyclerView>()?.adapter?.itemCount == 0 && host.backend.subscribed(chatId) }
        assertTrue(host.texts().toString(), "42" in host.texts())
        // The comment is added on the backend side, so it can reach the open chat only through the
        // subscription checked above.
        host.backend.addComment(chatId, host.backend.users.first { it["username"].asString == "bob" }, "Great show!")
        host.settle { "Great show!" in host.texts() }
        assertTrue(host.texts().toString(), "Great show!" in host.texts())
        assertFalse(paused in host.texts() || ended in host.texts())
        // The input is set directly, then Send is tapped by its text. sent checks that the backend
        // stored the text under chatId with author 1.
        view<EditText>()!!.setText("Hello from ann")
        host.tap("Send")
        val sent = { host.backend.comments.any { it["post_id"].asInt == chatId && it["author_id"].asInt == 1 && it["body"].asString == "Hello from ann" } }
        host.settle { sent() && "Hello from ann" in host.texts() }
        assertTrue(host.texts().toString(), sent() && "Hello from ann" in host.texts())

        // The pending jobs are run by hand, and the decoded events must then include both the init
        // and the play event.
        runScheduledJobs()
        host.settle { analyticsEvents().contains("tmp_video_play") }
        assertTrue(analyticsEvents(), analyticsEvents().contains("tmp_video_init") && analyticsEvents().contains("tmp_video_play"))

        // Clicking the ButtonLayout inside the dialog must close the dialog.
        view<ButtonLayout>()!!.performClick()
        host.settle { host.dialog() == null }
        assertNull(host.dialog())
    }

    @Test fun aPausedStreamShowsThePauseMessage() {
        // The status is set before the feed opens, so the first load already sees a paused stream.
        host.backend.livestream.addProperty("status", "paused")
        openFeed()
        host.tap("Watch")
        host.settle { paused in host.texts() }
        assertTrue(host.texts().toString(), paused in host.texts())
        assertFalse(ended in host.texts())
    }

    @Test fun aStreamThatEndsWhileWatchedShowsTheEndedOverlay() {
        watch()
        assertFalse(ended in host.texts())
        // The status flips during playback. The looper's clock then moves 5 s, so work scheduled
        // for later runs before settle.
        host.backend.livestream.addProperty("status", "finished")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        host.settle { ended in host.texts() }
        assertTrue(host.texts().toString(), ended in host.texts())
    }

    /**
     * While a livestream is ongoing, the updates tab shows a badge. After ongoing turns false and
     * the clock moves 30 s, the Watch banner goes away and the badge hides.
     */
    @Test fun withNoCurrentLivestreamTheBannerAndTabBadgeGo() {
        openFeed()
        val tabbar = (host.activity as MainActivity).bottomNavigationView
        assertTrue(tabbar.getBadge(R.id.updates_dest)?.isVisible == true)
        host.backend.livestream.addProperty("ongoing", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        host.settle { "Watch" !in host.texts() }
        assertFalse(host.texts().toString(), "Watch" in host.texts())
        // The !! requires that the badge object still exists; only its visibility must change.
        assertFalse(tabbar.getBadge(R.id.updates_dest)!!.isVisible)
    }

    /**
     * Searches only the shown dialog's views. It returns null when no dialog is open or the dialog
     * has no view of type T.
     */
    private inline fun <reified T : View> view(): T? = host.dialog()?.window?.decorView?.let { host.views(it) }?.filterIsInstance<T>()?.firstOrNull()

    /** The analytics events the server received, read as a form whose field data holds base64 JSON. */
    private fun analyticsEvents() = synchronized(host.backend) { host.backend.analytics.toList() }
        .joinToString { String(Base64.getDecoder().decode(URLDecoder.decode(it.removePrefix("data="), "UTF-8"))) }

    /**
     * Runs the pending JobScheduler jobs as the system would once their latency has passed, in a new process
     * (where the player never ran): each job is sent to the production endpoint.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runScheduledJobs() {
        val scheduler = host.app.getSystemService(JobScheduler::class.java)
        // Replaces AnalyticsService's static httpClient with its nested NoopHttpClient before any
        // job's service starts.
        val noopClient = Class.forName("com.amazonaws.ivs.player.AnalyticsService\$NoopHttpClient")
        ReflectionHelpers.setStaticField(AnalyticsService::class.java, "httpClient", ReflectionHelpers.callConstructor(noopClient))
        scheduler.allPendingJobs.forEach { job ->
            assertEquals("https://player.stats.live-video.net/", job.extras.getString("url"))
            // The job is cancelled in the scheduler before its service is started by hand.
            scheduler.cancel(job.id)
            // The service class comes from the job's component name and is created through
            // Robolectric.
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobService>).create().get()
            // Calls the declared JobParameters constructor with the most parameters, filling each
            // argument by its type. A PersistableBundle gets the job's extras, a Bundle gets an
            // empty one, and every int gets job.id. Every long gets 0, every boolean false, and
            // any other type null.
            val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.apply { isAccessible = true }
            val args = constructor.parameterTypes.map {
                when (it) {
                    PersistableBundle::class.java -> job.extras
                    Bundle::class.java -> Bundle()
                    Int::class.javaPrimitiveType -> job.id
                    Long::class.javaPrimitiveType -> 0L
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            }
            // onStartJob runs with those parameters, and its return value is ignored.
            service.onStartJob(constructor.newInstance(*args.toTypedArray()) as JobParameters)
        }
    }
}
