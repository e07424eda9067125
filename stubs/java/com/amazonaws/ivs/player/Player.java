// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

public interface Player {
    enum State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    abstract class Listener {
        public abstract void onStateChanged(State state);
        public abstract void onDurationChanged(long duration);
        public abstract void onVideoSizeChanged(int width, int height);
        public abstract void onQualityChanged(Quality quality);
        public abstract void onRebuffering();
        public abstract void onSeekCompleted(long position);
        public abstract void onCue(Cue cue);
        public abstract void onError(PlayerException exception);
    }

    final class Factory {
        private Factory() {}

        public static Player create(Context context) {
            return new MediaPlayer(context);
        }
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void load(Uri uri);
    void play();
    void pause();
    void release();
    void setSurface(Surface surface);
    State getState();
    /** Milliseconds played since the last load. */
    long getPosition();
}
