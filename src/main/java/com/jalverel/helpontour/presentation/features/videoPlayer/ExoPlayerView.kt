/*
 * Shows a video full screen: a StyledPlayerView bound to the given player fills a black frame, and
 * a transparent close button sits over it in the top-start corner. Nothing here releases the
 * player. The close button does nothing until setOnClose installs a callback.
 */
package com.jalverel.helpontour.presentation.features.videoPlayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

class ExoPlayerView(context: Context, player: SimpleExoPlayer) : FrameLayout(context) {

    private val closeButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        setBackgroundColor(Color.TRANSPARENT)
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(StyledPlayerView(context).apply { this.player = player }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A 16 dp margin on all sides, e.g. 32 px at density 2.
        val margin = (16 * resources.displayMetrics.density).toInt()
        // Added after the player view, so the button draws on top of the video.
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START).apply {
            setMargins(margin, margin, margin, margin)
        })
    }

    fun setOnClose(onClose: () -> Unit) {
        // Each call replaces the previous close callback.
        closeButton.setOnClickListener { onClose() }
    }
}
