// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

/** Timed metadata of a stream; this stand-in reads none, so none is ever delivered. */
public abstract class Cue {
    Cue() {}
}
