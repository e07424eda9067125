/*
 * Robolectric tests that drive the tour tab of the app against a local backend whose data is read
 * from dataDir, by signing in or skipping, opening the tour list and tapping venues. Each test
 * checks both the texts on screen and what the backend recorded, such as claimed codes and RSVPs.
 * dataDir may be swapped by a test before host is first touched, because host, and so the backend,
 * is built lazily from it. After each test the backend is stopped.
 */
package com.jalverel.helpontour

import com.jalverel.helpontour.presentation.features.main.MainActivity
import android.content.ClipboardManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.backend.Backend
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.event.EventFragmentLegacy
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TourTest {
    /**
     * A var read only when host is first built, so a test that needs other data must reassign it
     * before its first use of host, as the legacy-flag test does.
     */
    private var dataDir = File("stubs/data")
    private val host by lazy { AppHost(Backend(dataDir).start()) }

    @After fun stop() {
        host.backend.stop()
        // Only a directory other than the shared stubs/data is deleted, because every later test
        // reads the shared one.
        if (dataDir.path != "stubs/data") dataDir.deleteRecursively()
    }

    private fun openTour() {
        // The signed-out test starts the host itself first, so openTour starts it only when no
        // activity exists yet, and calling it twice only reselects the tab.
        if (host.activity == null) host.start()
        host.await { host.activity is MainActivity }
        (host.activity as MainActivity).bottomNavigationView.selectedItemId = R.id.tourTabbarFragment
        // "Olympia" is used as the sign that the upcoming list has loaded.
        host.await { host.texts().contains("Olympia") }
    }

    private fun openEvent(venue: String, shown: String) {
        openTour()
        host.tap(venue)
        // The assertion message is the screen's texts, so a timeout shows what was visible
        // instead.
        assertTrue(host.texts().toString(), host.await { host.texts().contains(shown) })
    }

    @Test fun claimACodeFromTheTourList() {
        host.signIn("ann@example.com", "secret12")
        openTour()
        host.tap("Past")
        // The Past filter must show Brixton Academy and hide Olympia; Upcoming is then tapped to
        // bring Olympia back before openEvent looks for it.
        assertTrue(host.await { host.texts().contains("Brixton Academy") && !host.texts().contains("Olympia") })
        host.tap("Upcoming")
        openEvent("Olympia", "Get presale code")
        assertTrue(host.texts().containsAll(listOf("Doors open at 19:00", "Tickets", "RSVP")))
        host.tap("Get presale code")
        assertTrue(host.texts().toString(), host.await { host.texts().containsAll(listOf("PRE-0001", "Your code")) })
        // The claim must also reach the backend, which keeps it in claimedCodes under the key
        // 1/1/1.
        assertEquals("PRE-0001", host.backend.claimedCodes["1/1/1"])
    }

    @Test fun aBrowserClaimMethodOpensItsUrl() {
        host.signIn("ann@example.com", "secret12")
        openEvent("Olympia", "Get VIP code")
        host.tap("Get VIP code")
        // A lambda, so each call reads afresh the last URL loaded by the first WebView, giving
        // null while there is none.
        val loaded = { host.views().filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(host.await { loaded() != null })
        assertEquals("${host.backend.base}web/presale/1/2", loaded())
        // The browser method only opens a page, so no code is claimed on the backend.
        assertTrue(host.backend.claimedCodes.isEmpty())
    }

    @Test fun anUnlockedCodeIsCopied() {
        // Seeding the backend before sign-in makes the event open with the code already shown,
        // which is why openEvent waits for the code text itself.
        host.backend.claimedCodes["1/1/1"] = "PRE-0002"
        host.signIn("ann@example.com", "secret12")
        openEvent("Olympia", "PRE-0002")
        host.tap("PRE-0002")
        assertTrue(host.await { host.texts().contains("Copied to clipboard.") })
        val clipboard = host.app.getSystemService(ClipboardManager::class.java)
        assertEquals("PRE-0002", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun anRsvpTheServerRefusesIsRevertedAtOnce() {
        host.signIn("ann@example.com", "secret12")
        openEvent("Olympia", "RSVP")
        // RSVP is disabled on the backend only after the screen has loaded, so the button is still
        // offered but the request is refused.
        host.backend.events.first { it.get("id").asInt == 1 }.addProperty("rsvp_enabled", false)
        val fragment = host.fragments().filterIsInstance<TourEventFragment>().single()
        // ViewModelProvider looks in the fragment's ViewModelStore, so it reaches the fragment's
        // own view model when one of this class is stored there under the default key.
        val state = ViewModelProvider(fragment)[TourEventViewModel::class.java].uiState
        host.tap("RSVP")
        // Straight after the tap, before any answer, the RSVP is already shown as confirmed and
        // pending.
        assertEquals(TourEvent.Rsvp(null, confirmed = true, pending = true), state.value.tourEvent!!.rsvp)
        assertTrue(host.await { state.value.tourEvent!!.rsvp?.pending == false })
        // Once the refusal arrives, the RSVP goes back to unconfirmed and not pending, and the
        // backend keeps no RSVP.
        assertEquals(TourEvent.Rsvp(null, confirmed = false, pending = false), state.value.tourEvent!!.rsvp)
        assertTrue(host.backend.rsvps.isEmpty())
        assertTrue(host.await { host.texts().contains("RSVP") && !host.texts().contains("Going") })
    }

    @Test fun signedOutACodeTapAsksToSignUp() {
        host.start()
        assertTrue(host.await { host.texts().contains("Skip for now") })
        host.tap("Skip for now")
        openEvent("Olympia", "Get presale code")
        // Signed out, the event screen offers no RSVP.
        assertTrue(!host.texts().contains("RSVP"))
        host.tap("Get presale code")
        assertTrue(host.texts().toString(), host.await { host.texts().contains("Sign up required") })
        host.tap("Sign up")
        assertTrue(host.await { host.activity is LoginActivity })
        assertTrue(host.backend.claimedCodes.isEmpty())
    }

    @Test fun byItsFlagTheLegacyScreenLoadsAndClaims() {
        // The config's empty feature-flags map is replaced with one that turns on the legacy event
        // screen, before host first reads dataDir.
        dataDir = stubDataWithConfig { it.replace("feature-flags: {}", "feature-flags: {show-legacy-event-screen: true}") }
        host.signIn("ann@example.com", "secret12")
        openEvent("Olympia", "Doors open at 19:00")
        assertTrue(host.fragments().any { it is EventFragmentLegacy })
        assertTrue(host.texts().containsAll(listOf("Tickets", "Get presale code", "Get VIP code")))
        host.tap("Get presale code")
        assertTrue(host.texts().toString(), host.await { host.texts().containsAll(listOf("PRE-0001", "Your code")) })
        assertEquals("PRE-0001", host.backend.claimedCodes["1/1/1"])
        host.tap("PRE-0001")
        assertTrue(host.await { host.texts().contains("Copied to clipboard") })
        // The copy message must appear and then go away again.
        assertTrue(host.await { !host.texts().contains("Copied to clipboard") })
    }

    @Test fun anEventThatNoLongerExistsShowsTheError() {
        host.signIn("ann@example.com", "secret12")
        openTour()
        // The event is removed only after the list has loaded, so Columbiahalle is still listed
        // but opening it fails.
        host.backend.events.removeIf { it.get("id").asInt == 2 }
        host.tap("Columbiahalle")
        assertTrue(host.texts().toString(), host.await { host.texts().containsAll(listOf("Event not found", "Retry")) })
    }
}
