/*
 * Walks through the signed-out onboarding on LoginActivity: logging in, signing up, errors, the
 * reset page and skipping. The helpers go open, then fill the fields by hint, then tap submit, and
 * each waits for the screen the next one needs. Results are checked against the stored
 * credentials, the user repository and the backend's records. Errors are expected in a dialog
 * while the app stays on LoginActivity.
 */
package com.jalverel.helpontour

import android.content.Intent
import android.widget.EditText
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val host = AppHost()

    @After fun stop() = host.backend.stop()

    /**
     * Finds the EditText by its hint; first throws if no field has that hint.
     */
    private fun type(hint: String, text: String) = (host.views().first { it is EditText && it.hint == hint } as EditText).setText(text)

    /** Starts signed out and opens the Log in or Sign up form from Home. */
    private fun open(action: String, start: Boolean = true) {
        // With start false, the LoginActivity already on screen is used, as when the join prompt
        // has led there.
        if (start) host.start()
        host.await { host.activity is LoginActivity && host.texts().contains(action) }
        host.tap(action)
        // The form counts as open once any EditText appears.
        host.await { host.views().any { it is EditText } }
    }

    private fun signIn(email: String, password: String, start: Boolean = true) {
        open("Log in", start)
        type("Email", email)
        type("Password", password)
        // Taps "Log in" again, which is now the form's submit button.
        host.tap("Log in")
    }

    private fun signUp(username: String, email: String, password: String) {
        open("Sign up")
        type("Username", username)
        type("Email", email)
        type("Password", password)
        host.tap("Sign up")
    }

    private fun errorShown(text: String): Boolean {
        // Errors appear in a dialog, so the check waits for one. It then requires LoginActivity to
        // still be shown and some text to contain the message.
        host.await { host.dialog() != null }
        return host.activity is LoginActivity && host.texts().any { text in it }
    }

    @Test fun signInOpensMainAndTheNextStartSkipsOnboarding() {
        signIn("ann@example.com", "secret12")
        host.await { host.activity is MainActivity }
        assertTrue(host.activity is MainActivity)
        assertTrue(App.credentialsStore.isSignedIn)
        assertEquals("ann", App.userRepository.getUser()?.username)
        // A second start with the stored sign-in must go straight to MainActivity.
        host.start()
        host.await { host.activity is MainActivity }
        assertTrue(host.activity is MainActivity)
    }

    @Test fun aWrongPasswordIsShownAndKeepsTheUserSignedOut() {
        signIn("ann@example.com", "wrong-password")
        assertTrue(host.texts().toString(), errorShown("Invalid email or password"))
        assertFalse(App.credentialsStore.isSignedIn)
    }

    @Test fun signUpShowsTheFieldErrorsOfATakenEmailAndEmptyFields() {
        // The username is blank, the email differs from ann's only in letter case, and the
        // password is short. The taken email is reported, so emails are compared without case.
        signUp("", "ANN@example.com", "short")
        assertTrue(host.texts().toString(), errorShown("Email has already been taken"))
        assertTrue(host.texts().toString(), host.texts().any { "Username can't be blank" in it })
        // The stub data holds three users, and a refused sign-up must not add a fourth.
        assertEquals(3, host.backend.users.size)
    }

    @Test fun withoutNetworkTheErrorIsShown() {
        open("Log in")
        // The backend stops only after the form has opened, so only the login request meets no
        // server.
        host.backend.stop()
        type("Email", "ann@example.com")
        type("Password", "secret12")
        host.tap("Log in")
        assertTrue(host.texts().toString(), errorShown("Failed to connect"))
        assertFalse(App.credentialsStore.isSignedIn)
    }

    @Test fun forgotPasswordOpensTheConfiguredResetPage() {
        open("Log in")
        host.tap("Forgot password?")
        host.await { host.external.isNotEmpty() }
        assertEquals(Intent.ACTION_VIEW, host.external.single().action)
        // The reset page opens outside the app as an ACTION_VIEW of the backend's
        // web/reset-password.
        assertEquals("${host.backend.base}web/reset-password", host.external.single().dataString)
    }

    @Test fun signUpOpensMainAndSendsTheVerificationCode() {
        signUp("cat", "cat@example.com", "secret123")
        host.await { host.activity is MainActivity }
        assertTrue(host.activity is MainActivity)
        assertEquals("cat", App.userRepository.getUser()?.username)
        // The verification code must have been sent to the new account's email.
        assertTrue(host.backend.verificationCodesSent.toString(), host.backend.verificationCodesSent.contains("cat@example.com"))
    }

    @Test fun skipThenSigningInFromTheJoinPromptGoesOnToMembership() {
        host.start()
        host.await { host.activity is LoginActivity && host.texts().contains("Skip for now") }
        host.tap("Skip for now")
        host.await { host.activity is MainActivity }
        assertFalse(App.credentialsStore.isSignedIn)
        (host.activity as MainActivity).openMenu()
        host.await { host.texts().contains("Join") }
        host.tap("Join")
        // The join prompt is a dialog offering Sign up, and tapping it leads to onboarding.
        host.await { host.dialog() != null && host.texts().contains("Sign up") }
        host.tap("Sign up")
        // start is false because onboarding is already shown; the helper then taps through to Log
        // in.
        signIn("ann@example.com", "secret12", start = false)
        // After sign-in, the membership page must be open in MainActivity as the fragment with
        // this tag.
        val membership = { (host.activity as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ModalWebBrowserFragment_") != null }
        host.await(condition = membership)
        assertTrue(membership() && App.credentialsStore.isSignedIn)
    }
}
