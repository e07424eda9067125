/*
 * Listens to player state and playback callbacks and turns the relevant ones into
 * PlayerStateTracker events, leaving most playback callbacks as no-ops. The tracker is created
 * around the handler passed in by Analytics. State changes map to BUFFERING, PLAYING or IDLE;
 * load, error, seek, release and non-adaptive quality changes map to LOAD, ERROR, CONTROL or IDLE.
 */
package com.amazonaws.ivs.player;

import android.net.Uri;
import android.os.Handler;

import java.nio.ByteBuffer;

class EventDetector
    extends Player.Listener
    implements PlayerInternal.PlaybackListener {
    /**
     * One tracker per detector, so all callbacks advance the same state sequence.
     */
    private final PlayerStateTracker tracker;

    EventDetector(Handler handler) {
        tracker = new PlayerStateTracker(handler);
    }

    @Override
    public void onStateChanged(Player.State state) {
        // ENDED is reported as IDLE just like IDLE; any state not listed is ignored.
        switch (state) {
            case BUFFERING:
                tracker.advance(PlayerStateTracker.Event.BUFFERING);
                break;
            case PLAYING:
                tracker.advance(PlayerStateTracker.Event.PLAYING);
                break;
            case IDLE:
                tracker.advance(PlayerStateTracker.Event.IDLE);
                break;
            case ENDED:
                tracker.advance(PlayerStateTracker.Event.IDLE);
                break;
        }
    }

    // region Playback listener

    @Override
    public void onDurationChanged(long durationMs) { }

    /**
     * These playback callbacks are accepted without effect.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) { }

    @Override
    public void onQualityChanged(Quality quality) { }

    @Override
    public void onRebuffering() { }

    @Override
    public void onSeekCompleted(long timeMs) { }

    @Override
    public void onMetadata(String type, ByteBuffer data) { }

    @Override
    public void onCue(Cue cue) { }

    @Override
    public void onNetworkUnavailable() { }

    @Override
    public void onPlay() { }

    @Override
    public void onPause() { }

    @Override
    public void onError(PlayerException playerException) {
        // Any player error advances the tracker with ERROR, whatever the exception holds.
        tracker.advance(PlayerStateTracker.Event.ERROR);
    }

    @Override
    public void onLoad(Uri uri) {
        // Each load advances the tracker with LOAD, regardless of the URI.
        tracker.advance(PlayerStateTracker.Event.LOAD);
    }

    @Override
    public void onSeek() {
        // A seek counts as a CONTROL event.
        tracker.advance(PlayerStateTracker.Event.CONTROL);
    }

    @Override
    public void onRelease() {
        // Release is treated the same as reaching IDLE.
        tracker.advance(PlayerStateTracker.Event.IDLE);
    }

    @Override
    public void onSetQuality(Quality oldQuality, Quality newQuality, boolean isAdaptiveQuality) {
        // Only changes reported with isAdaptiveQuality false count as CONTROL; adaptive ones are
        // ignored.
        if (!isAdaptiveQuality) {
            tracker.advance(PlayerStateTracker.Event.CONTROL);
        }
    }

    @Override
    public void onSetAutoQualityMode(boolean autoQualityMode, boolean isAdaptiveQuality) {
        // Follows the same rule as onSetQuality: only calls with isAdaptiveQuality false advance
        // the tracker.
        if (!isAdaptiveQuality) {
            tracker.advance(PlayerStateTracker.Event.CONTROL);
        }
    }

    // endRegion
}
