/*
 * Full-screen player for an HLS stream whose URL arrives in the "link" intent extra. An Anko
 * component builds the view around a lazily created SimpleExoPlayer, and the view's close callback
 * acts as Back. Playback is paused in onPause and restored in onResume from a saved
 * play-when-ready flag. The player is released in onDestroy. System UI is hidden while in
 * landscape and restored in any other orientation.
 */
package com.jalverel.helpontour.presentation.features.videoPlayer

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jalverel.helpontour.core.extensions.resetSystemUIVisibilityFlags
import com.jalverel.helpontour.core.extensions.setSystemUIVisibilityHidden
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.setContentView

class ExoPlayerActivity : AppCompatActivity() {

    private var playerView: ExoPlayerView? = null
    /**
     * First created when createView passes it to ExoPlayerView during onCreate. Touching it after
     * onDestroy would use a released player.
     */
    private val player: SimpleExoPlayer by lazy {
        ExoPlayerFactory.newSimpleInstance(this)
    }

    /**
     * Starts true, so playback begins as soon as the stream is ready.
     */
    private var lastPlayWhenReady: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null if the returned view is not an ExoPlayerView, and the later
        // playerView calls are then skipped.
        playerView = object : AnkoComponent<ExoPlayerActivity> {
            override fun createView(ui: AnkoContext<ExoPlayerActivity>): ExoPlayerView {
                val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)
                val view = ExoPlayerView(context, player)
                AnkoInternals.addView(ui, view)
                return view
            }
        }.setContentView(this) as? ExoPlayerView
        startPlaying()
        playerView?.setOnClose { onBackPressed() }
    }

    override fun onPause() {
        // Saved before being forced to false, so a stream the user had paused stays paused after
        // resume.
        lastPlayWhenReady = player.playWhenReady
        player.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = lastPlayWhenReady
        updateFlags(resources.configuration.orientation)
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private fun startPlaying() {
        // Without a "link" extra nothing is prepared and the player stays idle.
        intent.extras?.getString("link")?.let {
            val source = HlsMediaSource.Factory(
                    DefaultDataSourceFactory(this, Util.getUserAgent(this, "help_on_tour"))
            ).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(it)))

            player.playWhenReady = lastPlayWhenReady
            player.prepare(source)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFlags(newConfig.orientation)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateFlags(resources.configuration.orientation)
    }

    /**
     * Portrait, square and undefined orientations all restore the flags; only
     * ORIENTATION_LANDSCAPE hides system UI.
     */
    private fun updateFlags(orientation: Int?) {
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            window.resetSystemUIVisibilityFlags()
        } else {
            window.setSystemUIVisibilityHidden()
        }
    }
}
