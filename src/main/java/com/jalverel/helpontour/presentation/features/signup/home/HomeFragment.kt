/*
 * Builds the landing screen shown before sign-in: a full-screen image or a looping, muted video
 * behind "Sign up", "Log in" and "Skip for now" controls pinned to the bottom. Taps only notify
 * HomeViewModel, which answers on its navigator stream. onCreate maps each HomeNavigation value
 * either to a host-assigned callback or to launching ChangeEnvironmentActivity. A long press on
 * the background reaches the view model only when the injected Is237GlobalApp check returns true.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.viewModels

import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var is237GlobalApp: Is237GlobalApp

    var onSignup: () -> Unit = {}
    var onLogin: () -> Unit = {}
    var onSkipForNow: () -> Unit = {}

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are read when an event arrives, so hosts may assign them after the
        // fragment is created.
        observe(viewModel.navigator) { navigation ->
            when (navigation) {
                HomeNavigation.Signup -> onSignup()
                HomeNavigation.Login -> onLogin()
                HomeNavigation.Main -> onSkipForNow()
                // This is the one destination the fragment handles itself, by starting the
                // activity directly.
                HomeNavigation.DevTools ->
                    startActivity(Intent(requireContext(), ChangeEnvironmentActivity::class.java))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val root = FrameLayout(context).apply {
            setBackgroundColor(ArtistConfig.shared.primaryBgColor.hexToColor())
        }
        // Both branches produce a plain View, so the long-press wiring and the layout below treat
        // image and video alike.
        val background = when (val homeBackground = viewModel.background) {
            is HomeBackground.Image -> ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageDrawable(DrawableBuilder.getImage(homeBackground.resource))
            }
            is HomeBackground.Video -> VideoView(context).apply {
                setVideoURI(homeBackground.uri)
                // Playback starts only once the video is prepared. Looping plus zero volume on
                // both channels makes the video a silent, endless backdrop.
                setOnPreparedListener { player ->
                    player.isLooping = true
                    player.setVolume(0f, 0f)
                    start()
                }
            }
        }
        // Is237GlobalApp is called like a function; without it the background gets no long-click
        // listener at all.
        if (is237GlobalApp()) {
            background.setOnLongClickListener {
                viewModel.onBackgroundLongClick()
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
        // Added first, so in the FrameLayout's drawing order the background sits beneath the
        // buttons.
        root.addView(background, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // 24 dp in pixels, e.g. 72 px at density 3. The skip link uses half of it above and below.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(Button(context).apply {
                text = "Sign up"
                setOnClickListener { viewModel.onSignupClick() }
            })
            addView(Button(context).apply {
                text = "Log in"
                setOnClickListener { viewModel.onLoginClick() }
            })
            addView(TextView(context).apply {
                text = "Skip for now"
                gravity = Gravity.CENTER
                setTextColor(ArtistConfig.shared.primaryTextColor.hexToColor())
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener { viewModel.onSkipForNowClick() }
            })
        }
        // Height wrap_content with Gravity.BOTTOM pins the button column to the bottom edge, over
        // the background.
        root.addView(
            buttons,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        return root
    }
}
