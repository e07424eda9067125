// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
