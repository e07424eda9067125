// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

import android.net.Uri;

import java.nio.ByteBuffer;

interface PlayerInternal {
    /** Commands given to the player (as opposed to the state it reports to {@link Player.Listener}). */
    interface PlaybackListener {
        void onLoad(Uri uri);
        void onPlay();
        void onPause();
        void onSeek();
        void onRelease();
        void onSetQuality(Quality oldQuality, Quality newQuality, boolean isAdaptiveQuality);
        void onSetAutoQualityMode(boolean autoQualityMode, boolean isAdaptiveQuality);
        void onMetadata(String type, ByteBuffer data);
        void onNetworkUnavailable();
    }
}
