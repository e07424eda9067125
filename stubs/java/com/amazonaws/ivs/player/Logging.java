// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

import android.util.Log;

final class Logging {
    private static final String TAG = "AmazonIVS";

    private Logging() {}

    static void d(String message) {
        Log.d(TAG, message);
    }

    static void w(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
