/*
 * Runs sign-up and sign-in by placing a SignUpFlowManager's root fragment into a container built
 * in code, and routes the manager's outcomes. Finished sign-up or sign-in records a tracking event
 * and opens the main screen. Skipping opens it without an event, and forgot password opens the
 * reset URL from local preferences in an external browser.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.jalverel.helpontour.core.extensions.openUrlInExternalBrowser
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var eventsTracker: EventsTracker

    /**
     * A fresh id for each activity instance gives the FrameLayout built in code an id that the
     * fragment transaction can target.
     */
    private val contentViewId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = contentViewId })

        val flowManager = SignUpFlowManager().apply {
            onSignUpFinished = {
                eventsTracker.trackEvent("sign_up")
                openMain()
            }
            onSignInFinished = {
                eventsTracker.trackEvent("sign_in")
                openMain()
            }
            onSkipForNow = { openMain() }
            onForgotPassword = { openUrlInExternalBrowser(localPreferencesDataSource.resetPasswordUrl) }
        }
        supportFragmentManager.beginTransaction().replace(contentViewId, flowManager.rootFragment).commit()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes login from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
