// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

/** A rendition of a stream; this stand-in plays no renditions, so none is ever delivered. */
public final class Quality {
    private Quality() {}
}
