/*
 * Checks the main shell: its tab bar, its central menu and what each menu entry opens, both signed
 * in and signed out. openMain reaches MainActivity either straight after a stored sign-in or by
 * skipping onboarding. menuItem opens the central menu and taps an entry. The assertions read the
 * shell's views and fragments directly, and also read the backend's records of users, push tokens
 * and cable connections.
 */
package com.jalverel.helpontour

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.jalverel.helpontour.AR.ARActivity
import com.jalverel.helpontour.data.legacy.SharedLocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val host = AppHost()
    private val main get() = host.activity as MainActivity

    @After fun stop() = host.backend.stop()

    @Test fun signedInTabsFollowTheConfigurationAndSignOutDropsThePushToken() {
        host.signIn("ann@example.com", "secret12")
        // The backend user no longer matches the stored sign-in, so seeing "FR" in the repository
        // proves the shell fetched the user again from the server.
        host.backend.users[0].addProperty("country", "FR") // changed since the stored sign-in
        openMain(null)
        // Waits for both the refreshed user and exactly one cable connection before asserting
        // either.
        host.settle { App.userRepository.user?.country == "FR" && host.backend.cableConnections == 1 }
        assertEquals("FR", App.userRepository.user?.country)
        assertEquals(1, host.backend.cableConnections)
        val menu = main.bottomNavigationView.menu
        // The expected tab titles come from the configuration, in order; the middle item's title
        // is empty.
        assertEquals(listOf("Updates", "Board", "", "Tour", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(View.VISIBLE, main.scanButtonContainer.visibility)
        main.bottomNavigationView.selectedItemId = R.id.tourTabbarFragment
        host.settle { shown() is TourTabbarFragment }
        assertTrue(shown() is TourTabbarFragment)

        // the token an earlier session registered for this device
        SharedLocalPreferencesDataSource(host.app).pushNotificationToken = "fcm-1"
        // The backend holds the same token for user 1, so the test can see whether sign-out
        // removes it.
        host.backend.pushTokens[1] = mutableSetOf("fcm-1")
        main.signOut()
        // Sign-out must both reach LoginActivity and clear user 1's tokens on the backend.
        host.settle { host.activity is LoginActivity && host.backend.pushTokens[1].isNullOrEmpty() }
        assertTrue(host.activity is LoginActivity)
        assertTrue(host.backend.pushTokens[1]!!.isEmpty())
        // Neither the stored credentials nor the cached user may survive sign-out.
        assertFalse(App.credentialsStore.isSignedIn || App.userRepository.user != null)
    }

    @Test fun notificationsWhenSignedOutAsksToSignUpAndCancelStaysOnMain() {
        openMain(null)
        menuItem("Notifications")
        host.settle { host.dialog() != null }
        // Signed out, Notifications shows the unauthorized alert instead of the page.
        assertTrue(host.texts().toString(), host.app.getString(R.string.unauthorized_alert_title) in host.texts())
        click(host.app.getString(android.R.string.cancel))
        assertTrue(host.activity is MainActivity && host.dialog() == null)
    }

    @Test fun theMenusLinksOpenTheConfiguredPagesInAppAndInTheBrowser() {
        openMain(null)
        // The observer count before the menu opens is the baseline for the check after it closes.
        val userObservers = App.userRepository.countObservers()
        menuItem("Website")
        // A lambda, because recreate replaces the views and each check must find the current web
        // view.
        val web = { host.views().filterIsInstance<WebView>().firstOrNull() }
        host.settle { web() != null }
        // The page is the backend's base address followed by web/site.
        assertEquals("${host.backend.base}web/site", shadowOf(web()).lastLoadedUrl)
        assertEquals(userObservers, App.userRepository.countObservers()) // the closed menu no longer follows the user
        shadowOf(web()).pushEntryToHistory(shadowOf(web()).lastLoadedUrl) // the page loaded, as a device's web view records it
        host.recreate() // a rotation keeps the page
        host.settle { web() != null }
        // After recreation, the new web view must still report the site page.
        assertEquals("${host.backend.base}web/site", web()!!.url)
        // The web page is shown in a dialog, which must be closed before the menu can be opened
        // again.
        host.dialog()!!.dismiss()
        menuItem("Store")
        // Store opens outside the app; the last external intent must carry the store address.
        assertEquals(Uri.parse("${host.backend.base}web/store"), host.external.last().data)
    }

    @Test fun membershipWithAnUnverifiedEmailAsksForVerification() {
        // Signs in as bob, whose email is unverified.
        openMain("bob@example.com")
        menuItem("Join")
        host.settle { modal<EmailVerificationFragment>() != null }
        assertTrue(modal<EmailVerificationFragment>() != null)
    }

    @Test fun arForANonSubscriberSaysItIsForMembersOnly() {
        openMain("bob@example.com")
        menuItem("Scan")
        val message = host.app.getString(R.string.ar_available_only_for_members)
        host.settle { message in host.texts() }
        assertTrue(host.texts().toString(), message in host.texts())
        // The members-only message must appear instead of ARActivity opening.
        assertFalse(host.activity is ARActivity)
    }

    /**
     * A null email leaves the app signed out, so it stops on onboarding and "Skip for now" is
     * tapped.
     */
    private fun openMain(email: String?) {
        email?.let { host.signIn(it, "secret12") }
        host.start()
        // Either end state is accepted: a stored sign-in goes on to MainActivity, while a
        // signed-out start waits on onboarding.
        host.settle { host.activity is MainActivity || (host.activity is LoginActivity && "Skip for now" in host.texts()) }
        if (host.activity is LoginActivity) click("Skip for now")
        host.settle { host.activity is MainActivity }
        assertTrue(host.activity is MainActivity)
    }

    private fun menuItem(title: String) {
        // The menu entries exist only after the central button opens the menu, so the wait below
        // is for the title.
        main.centralButton.performClick()
        host.settle { title in host.texts() }
        click(title)
    }

    private fun click(text: String) {
        host.tap(text)
        host.settle()
    }

    /**
     * The primary navigation fragment of the nav host is the tab destination currently shown.
     */
    private fun shown() = (main.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Returns the first of the host's fragments of type T, or null when none is attached.
     */
    private inline fun <reified T> modal(): T? = host.fragments().filterIsInstance<T>().firstOrNull()
}
