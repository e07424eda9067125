/*
 * Edits and views the profile against a backend serving stub data from dataDir. Some tests first
 * point dataDir at a copy whose configuration is changed, which switches the profile to its web
 * form, replaces a tab or adds an unknown item. openTab stores a sign-in, starts from
 * SplashActivity and selects a tab by title. views and fields read whichever window is on top, and
 * each change is then checked both on screen and in the backend's user records.
 */
package com.jalverel.helpontour

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.jalverel.helpontour.backend.Backend
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A test may replace this before first touching host, and the backend then serves the
     * replacement.
     */
    private var dataDir = File("stubs/data")
    private val host by lazy { AppHost(Backend(dataDir).start()) }
    /**
     * Looked up on each read, so the asserts see the backend's current record for user 1.
     */
    private val ann get() = host.backend.users.first { it["id"].asInt == 1 }

    @After fun stop() {
        host.backend.stop()
        // Only replaced copies are deleted; the shared stubs/data directory is kept.
        if (dataDir.path != "stubs/data") dataDir.deleteRecursively()
    }

    @Test fun changingTheUsernameShowsItOnTheServerAndTheProfile() {
        openTab("Profile")
        tap("Username")
        // The username editor has a single field.
        fields()[0].setText("annie")
        tap("Save")
        host.settle { "annie" in host.texts() && "Save" !in host.texts() }
        assertEquals("annie", ann["username"].asString)
        // The profile row shows the new name next to the unchanged email.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Username", "annie", "ann@example.com")))
        host.recreate() // a rotation keeps the profile, with the feed restored behind it
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Username", "annie", "ann@example.com")))
    }

    @Test fun aProfileItemOfAnUnknownTypeIsLeftOut() {
        // The copied configuration gains an item of type "qr code" after the separator; the items
        // around it must still render.
        dataDir = stubDataWithConfig { it.replace("  - {type: separator}", "  - {type: separator}\n  - {type: qr code}") }
        openTab("Profile")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Email", "ann@example.com", "Delete account")))
    }

    @Test fun anEmptyFieldCantBeSavedAndATakenUsernameShowsTheServersError() {
        openTab("Profile")
        tap("Username")
        // Save stays disabled while the field is empty.
        assertFalse(saveButton().isEnabled)
        fields()[0].setText("bob")
        assertTrue(saveButton().isEnabled)
        tap("Save")
        host.settle { "has already been taken" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("has already been taken", "Save")))
        // The taken name is refused, so ann's record keeps "ann".
        assertEquals("ann", ann["username"].asString)
    }

    @Test fun passwordsThatDontMatchOrAWrongOldPasswordKeepThePassword() {
        openTab("Profile")
        tap("Password")
        // The password editor's three fields, in order: old, new and confirmation.
        val (old, new, confirmation) = fields()
        // All three must mask their input.
        assertTrue(listOf(old, new, confirmation).all { it.transformationMethod is PasswordTransformationMethod })
        old.setText("wrong-one"); new.setText("newsecret1"); confirmation.setText("newsecret2")
        // The button is tapped by its current label rather than by a fixed text.
        tap(saveButton().text.toString())
        // The mismatch is caught on the screen before anything is sent.
        assertTrue(host.texts().toString(), "The passwords don't match." in host.texts())
        confirmation.setText("newsecret1")
        tap(saveButton().text.toString())
        // With matching new passwords, the request reaches the server, which rejects the old
        // password.
        host.settle { "is wrong" in host.texts() }
        assertTrue(host.texts().toString(), "is wrong" in host.texts())
        assertFalse("The passwords don't match." in host.texts())
        // ann's stored password stays "secret12".
        assertEquals("secret12", ann["password"].asString)
    }

    @Test fun aPhoneNumberWithACountryCodeFromTheFullListReachesTheServer() {
        openTab("Profile")
        tap("Phone number")
        // Tapping the country code button opens the full list of countries.
        tap("US +1")
        val list = views().filterIsInstance<ListView>().single()
        // Finds Estonia by its display string; first throws if the list lacks it.
        val estonia = (0 until list.count).first { list.getItemAtPosition(it) == "🇪🇪 Estonia (+372)" }
        list.performItemClick(null, estonia, estonia.toLong())
        host.settle(timeoutMs = 3_000)
        // The button now shows Estonia's code.
        assertTrue(host.texts().toString(), "EE +372" in host.texts())
        fields()[0].setText("5123456")
        tap("Save")
        host.settle { "Save" !in host.texts() }
        assertEquals("5123456", ann["phone_number"].asString)
        // The server gets the number without its prefix and the country as a two-letter code.
        assertEquals("EE", ann["phone_number_country_code"].asString)
    }

    @Test fun deletingTheAccountAfterConfirmingSignsOut() {
        openTab("Profile")
        tap("Delete account")
        // Confirms in the dialog.
        tap("Delete")
        host.settle { host.activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
        // User 1 must be removed from the backend.
        assertTrue(host.backend.users.none { it["id"].asInt == 1 })
        assertFalse(App.credentialsStore.isSignedIn)
    }

    @Test fun thePublicProfileShowsTheUsersFieldsAndOpensTheirLinks() {
        openTab("Profile")
        tap("Public profile")
        host.settle { "My band" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("ann", "Country", "US", "My band")))
        tap("My band")
        host.settle { webView() != null }
        // The band link opens in an in-app web view.
        assertEquals("${host.backend.base}web/bands/ann", shadowOf(webView()).lastLoadedUrl)
    }

    @Test fun theJoinTabLoadsTheJoinUrl() {
        // The copy's configuration replaces the tour tab with a tab of type join-web titled Join.
        dataDir = stubDataWithConfig { it.replace("{type: tour, text: Tour, icon: tab_tour}", "{type: join-web, text: Join, icon: tab_tour}") }
        openTab("Join")
        host.settle { webView() != null }
        assertEquals("${host.backend.base}web/join", shadowOf(webView()).lastLoadedUrl)
    }

    @Test fun theWebProfileLoadsTheUsersPageAndItsLogOutRequestSignsOut() {
        // A non-native profile is shown as a web page.
        dataDir = stubDataWithConfig { it.replace("is-native: true", "is-native: false") }
        openTab("Profile")
        host.settle { webView() != null }
        val webView = webView()!!
        // The page path ends with the user's id, 1 for ann.
        assertEquals("${host.backend.base}web/profile/1", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, request("helpontour://logout")))
        host.settle { host.activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
        assertFalse(App.credentialsStore.isSignedIn)
    }

    @Test fun aWrongEmailVerificationCodeIsRefusedAndTheRightOneLeadsToTheWebStore() {
        // Uses bob, whose email is unverified.
        openTab("Profile", "bob@example.com")
        (host.activity as MainActivity).centralButton.performClick()
        host.settle { "Join" in host.texts() }
        tap("Join")
        host.settle { "Verify" in host.texts() }
        fields()[0].setText("9999")
        tap("Verify")
        host.settle { "Wrong verification code" in host.texts() }
        assertTrue(host.texts().toString(), "Wrong verification code" in host.texts())
        // A wrong code leaves bob unverified.
        assertFalse(host.backend.users.first { it["id"].asInt == 2 }["email_verified"].asBoolean)
        // The code 2222 is accepted for bob.
        fields()[0].setText("2222")
        tap("Verify")
        host.settle { webView() != null }
        assertEquals("${host.backend.base}web/join", shadowOf(webView()).lastLoadedUrl)
        val bob = host.backend.users.first { it["id"].asInt == 2 }
        assertTrue(bob["email_verified"].asBoolean)
        bob.addProperty("subscriber", true) // bought on the web store: closing it refreshes the user
        // Closing the web store must make the app fetch the user again and see the subscription.
        tap("✕")
        host.settle { App.userRepository.user?.subscriber == true }
        assertTrue(App.userRepository.user?.subscriber == true)
    }

    private fun openTab(title: String, email: String = "ann@example.com") {
        host.signIn(email, "secret12")
        host.launch(Intent(host.app, SplashActivity::class.java))
        host.settle { host.activity is MainActivity }
        val tabbar = (host.activity as MainActivity).bottomNavigationView
        // Selects the tab whose title matches, as a tap on it would.
        tabbar.selectedItemId = (0 until tabbar.menu.size()).map { tabbar.menu.getItem(it) }.first { it.title.toString() == title }.itemId
        host.settle()
    }

    private fun tap(text: String) {
        host.tap(text)
        host.settle(timeoutMs = 3_000)
    }

    /** The views of the dialog on top, or else of the activity. */
    private fun views() = host.views((host.dialog()?.window ?: host.activity!!.window).decorView)

    /**
     * The EditTexts of the top window, in view order.
     */
    private fun fields() = views().filterIsInstance<EditText>()
    /**
     * The last view whose class is named PrimaryButton is taken as the save button.
     */
    private fun saveButton() = views().filterIsInstance<TextView>().last { it.javaClass.simpleName == "PrimaryButton" }
    private fun webView() = views().filterIsInstance<WebView>().firstOrNull()

    /**
     * A minimal main-frame GET with a gesture, enough to call the web view client directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
