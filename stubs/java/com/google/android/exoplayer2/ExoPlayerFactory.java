// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory, which exoplayer dropped after 2.11 (2.11 is not served):
// only the members this app calls, built on the 2.19 builder API.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    @SuppressWarnings("deprecation")
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
