/*
 * Hosts an IVS player inside a frame and renders it on a SurfaceView that is resized to fill the
 * parent while keeping the video's aspect ratio. Surface lifecycle callbacks hand the current
 * Surface to the player or withdraw it, attaching to a window starts playback, and video-size or
 * layout changes trigger the resize. The stored surface and video dimensions are the state these
 * callbacks share.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.content.Context
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.Size
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.matchParent

class LivestreamPlayerView(context: Context) : _FrameLayout(context), SurfaceHolder.Callback, View.OnAttachStateChangeListener {
    private var videoWidth = 0
    private var videoHeight = 0

    val surfaceView = SurfaceView(context)
    private var surface: Surface? = null
    val player: Player = Player.Factory.create(context)

    init {
        surfaceView.holder.addCallback(this)
        addView(surfaceView, FrameLayout.LayoutParams(matchParent, matchParent).apply {
            gravity = Gravity.CENTER
        })
        addOnAttachStateChangeListener(this)

        player.addListener(object: Player.Listener(){
            override fun onCue(cue: Cue) {

            }

            override fun onDurationChanged(duration: Long) {

            }

            override fun onError(exception: PlayerException) {

            }

            override fun onQualityChanged(quality: Quality) {

            }

            override fun onRebuffering() {

            }

            override fun onSeekCompleted(position: Long) {

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                videoWidth = width
                videoHeight = height
                updateSurfaceViewLayoutParams()
            }

            override fun onStateChanged(state: Player.State) {

            }

        })

    }

    // Sizes the surface to cover the parent while keeping the video's aspect ratio.
    private fun updateSurfaceViewLayoutParams() {
        // Skips until the player has reported a real size, which also avoids dividing by zero
        // below.
        if(videoHeight < 1 || videoWidth < 1)
            return

        val videoAspect = videoHeight.toFloat() / videoWidth

        val parent = (surfaceView.parent as? View) ?: return

        val height = parent.height.toFloat()
        val width = parent.width.toFloat()

        // Picks the larger fit, so the surface covers the parent and overflows on one axis. For a
        // 1080x1920 parent and a 1920x1080 video (aspect 0.5625), 1920 < 607.5 is false, so the
        // size becomes 3413x1920, centred by the gravity set in init.
        val targetSize = (
                if (height < width * videoAspect)
                    Size(width.toInt(), (width * videoAspect).toInt())
                else
                    Size((height / videoAspect).toInt(), height.toInt())
                )

       surfaceView.layoutParams = surfaceView.layoutParams.apply {
           this.width = targetSize.width
           this.height = targetSize.height
       }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            // Posted so the resize runs after the current layout pass; setting layout params
            // inside onLayout would request a new layout in the middle of that pass.
            surfaceView.post {
                updateSurfaceViewLayoutParams()
            }

        }
    }

    override fun onViewAttachedToWindow(v: View) {
        player.play()
        // The surface stays null until surfaceCreated runs; in that case, that callback supplies
        // it to the player instead.
        this.surface?.let { player.setSurface(it) }
    }

    override fun onViewDetachedFromWindow(v: View) {}

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder.surface
        player.setSurface(surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        // Also clears the stored surface, so a later attach cannot hand the player a destroyed
        // surface.
        player.setSurface(null)
    }
}
