/*
 * Checks app start through SplashActivity: the signed-out path to onboarding, the signed-in path
 * to MainActivity with the launch extras kept, and the retry after a failed download. Backend
 * flags make the configuration or archive download fail, and each Retry runs that step again.
 */
package com.jalverel.helpontour

import android.content.Intent
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val host = AppHost()

    @After fun stop() = host.backend.stop()

    @Test fun signedOutStartDownloadsTheConfigurationAndOpensOnboarding() {
        host.start()
        host.settle { host.activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
        // The downloaded configuration is applied, and its logo icon is stored under the app's
        // files.
        assertEquals("#101010", ArtistConfig.shared.primaryBgColor)
        assertTrue(File(host.app.filesDir, "artist-config/icons/logo.png").exists())
        host.settle { host.texts().containsAll(listOf("Sign up", "Log in", "Skip for now")) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Sign up", "Log in", "Skip for now")))
    }

    @Test fun signedInStartOpensMainWithTheExtras() {
        host.signIn("ann@example.com", "secret12")
        // An extra given to SplashActivity must reach MainActivity's intent.
        host.launch(Intent(host.app, SplashActivity::class.java).putExtra("campaign", "winter"))
        host.settle { host.activity is MainActivity }
        assertTrue(host.activity is MainActivity)
        assertEquals("winter", host.activity!!.intent.getStringExtra("campaign"))
    }

    @Test fun aFailedDownloadShowsTheMessageAndRetryRunsTheStepAgain() {
        // The configuration download fails, so the dialog offers Retry.
        host.backend.failConfiguration = true
        host.start()
        host.settle { host.dialog() != null }
        assertTrue(host.texts().toString(), host.texts().contains("Retry"))
        host.backend.failConfiguration = false
        // The retry gets past the configuration and fails on the archive, which shows that the
        // step runs again.
        host.backend.failArchive = true
        host.tap("Retry")
        host.settle { host.texts().contains("Archive unavailable") }
        assertTrue(host.texts().toString(), host.texts().contains("Archive unavailable"))
        host.backend.failArchive = false
        // With both downloads working, the retry ends on onboarding.
        host.tap("Retry")
        host.settle { host.activity is LoginActivity }
        assertTrue(host.activity is LoginActivity)
    }
}
