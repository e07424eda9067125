/*
 * Connects a player supplied by the owner to the playback URL and translates IVS player callbacks
 * into LivestreamStatus values for a single listener. Assigning getPlayer is what starts playback:
 * the setter calls the new lambda once and connects the player it returns. A listener set before
 * getPlayer receives the initial CONNECTION status. clear() detaches and releases the player and
 * drops the listener.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.net.Uri
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality

interface LivestreamConnectionServiceListener {
    fun onLivestreamStatusChanged(status: LivestreamStatus)
}

// Loads the livestream's playback URL into the player and reports the stream's status from the player's state.
class LivestreamConnectionService(private val playbackUrl: Uri, private val livestreamId: Int) {
    private var listener: LivestreamConnectionServiceListener? = null
    private var player: Player? = null

    /**
     * Until it is assigned, calling this lambda throws; the custom setter is the only path into
     * connect.
     */
    var getPlayer: () -> Player = { throw IllegalStateException("No player for livestream $livestreamId") }
        set(value) {
            field = value
            connect(value())
        }

    private val playerListener = object : Player.Listener() {
        override fun onStateChanged(state: Player.State) {
            listener?.onLivestreamStatusChanged(
                when (state) {
                    // PLAYING maps to CONNECTED, ENDED to FINISHED and IDLE to PAUSED; every other
                    // state maps to CONNECTION.
                    Player.State.PLAYING -> LivestreamStatus.CONNECTED
                    Player.State.ENDED -> LivestreamStatus.FINISHED
                    Player.State.IDLE -> LivestreamStatus.PAUSED
                    else -> LivestreamStatus.CONNECTION
                }
            )
        }

        override fun onDurationChanged(duration: Long) {}
        override fun onVideoSizeChanged(width: Int, height: Int) {}
        override fun onQualityChanged(quality: Quality) {}
        override fun onRebuffering() {
            listener?.onLivestreamStatusChanged(LivestreamStatus.CONNECTION)
        }
        override fun onSeekCompleted(position: Long) {}
        override fun onCue(cue: Cue) {}
        override fun onError(exception: PlayerException) {
            // Player errors are reported as PAUSED, not FINISHED.
            listener?.onLivestreamStatusChanged(LivestreamStatus.PAUSED)
        }
    }

    fun setListener(listener: LivestreamConnectionServiceListener) {
        this.listener = listener
    }

    fun clear() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
        listener = null
    }

    private fun connect(newPlayer: Player) {
        // A lambda that returns the current player changes nothing, so the same player is not
        // loaded twice.
        if (newPlayer === player) return
        // A replaced player is only detached here; release happens only in clear().
        player?.removeListener(playerListener)
        player = newPlayer
        listener?.onLivestreamStatusChanged(LivestreamStatus.CONNECTION)
        newPlayer.addListener(playerListener)
        newPlayer.load(playbackUrl)
        newPlayer.play()
    }
}
