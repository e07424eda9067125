/*
 * Splash screen that starts configuration loading and reacts to the view model's state, error and
 * navigator streams. While configuration loads, it fills the background and logo from
 * DrawableBuilder images. It reapplies the UI config once the archive is downloaded and shows a
 * retry dialog on errors. Finally it opens either the login or main activity and finishes itself.
 */
package com.jalverel.helpontour.presentation.features.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.applyUIConfig
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * hasBeenInitialized turns true when any SplashActivity reaches onCreate, is never reset here,
     * and only this class can set it.
     */
    companion object Constants {
        /**
         * Local broadcast action sent after handing off to MainActivity.
         */
        val PRELOADING_COMPLETE_EVENT = "PRELOADING_COMPLETE_EVENT"
        var hasBeenInitialized = false
            private set
    }

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Read lazily so the launching intent is first touched during onCreate; it is null when the
     * "custom_url" extra is absent.
     */
    private val customAppConfigUrl by lazy {
        intent.getStringExtra("custom_url")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hasBeenInitialized = true

        // The UI config is applied, the layout inflated and the theme set before super.onCreate;
        // the config is applied again after the archive download.
        applyUIConfig()
        setContentView(R.layout.splash_screen_layout)
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Loading starts before the observers below are attached.
        viewModel.loadConfiguration(customAppConfigUrl)

        setObservers()
    }

    private fun setObservers() {
        observe(viewModel.state) {
            when (it) {
                SplashState.LoadingConfiguration -> {
                    // The layout root is the first child of the content frame; every lookup is
                    // null-safe, so a missing view just skips that image.
                    val rootViewGroup = findViewById<View>(android.R.id.content) as? ViewGroup
                    val rootLayout = rootViewGroup?.getChildAt(0)
                    rootLayout?.findViewById<ImageView>(R.id.splash_layout_bg_id)?.apply {
                        setImageDrawable(
                            DrawableBuilder.getImage("splash_screen_bg")
                        )
                    }
                    // Falls back to the launcher icon when DrawableBuilder has no "logo" image.
                    rootLayout?.findViewById<ImageView>(R.id.splash_layout_logo_id)?.also { iv ->
                        iv.setImageDrawable(
                            DrawableBuilder.getImage("logo")
                                ?: AppCompatResources.getDrawable(this, R.mipmap.ic_launcher)
                        )
                    }
                }
                SplashState.ConfigurationArchiveDownloaded -> applyUIConfig()
            }
        }
        // Each error retries its own step: an archive error reloads that archive URL, while a
        // configuration error reloads with the same custom URL.
        observe(viewModel.error) {
            when (it) {
                is SplashError.LoadConfigurationArchiveError ->
                    displayErrorDialog(it.message) { viewModel.loadConfigArchive(it.archiveUrl) }
                is SplashError.LoadConfigurationError ->
                    displayErrorDialog(it.message) { viewModel.loadConfiguration(customAppConfigUrl) }
            }
        }
        observe(viewModel.navigator) {
            if (it == SplashNavigation.Sign) navigateToSign() else if (it == SplashNavigation.Main) navigateToMain()
        }
    }

    private fun displayErrorDialog(message: String, onRetry: () -> Unit) {
        // Once the activity is finishing, no dialog and therefore no retry is offered.
        if (isFinishing) return
        val alertDialog = AlertDialog.Builder(this)
            .create()
        alertDialog.setMessage(message)
        // The only button dismisses before retrying; cancelling the dialog any other way runs no
        // retry.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Retry") { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            onRetry()
        }
        alertDialog.show()
    }

    private fun navigateToMain() {
        // Inside apply, intent is the activity's launching intent and this is the new one, so the
        // splash's extras are forwarded to MainActivity.
        val intent = Intent(this, MainActivity::class.java).apply {
            intent.extras?.also {
                addExtrasFromBundle(this, it)
            }
        }
        startActivity(intent)
        finish()

        // Sent through the application context after finish() is requested, so it doesn't rely on
        // this activity.
        LocalBroadcastManager.getInstance(App.context)
            .sendBroadcast(Intent(PRELOADING_COMPLETE_EVENT))
    }

    private fun navigateToSign() {
        // The login route forwards no extras from the launching intent.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun addExtrasFromBundle(intent: Intent, bundle: Bundle) {
        for (key in bundle.keySet()) {
            // Only String values are copied because getString gives null for other types; for
            // example, with extras id="42" and count=3, only id is forwarded.
            val value = bundle.getString(key)
            if (value != null) {
                intent.putExtra(key, value)
            }
        }
    }
}
