// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

/** Experiment assignments; this stand-in fetches none, so every experiment is in its control group. */
final class Experiments {
    enum Experiment { ANALYTICS_MODULE, HEVC }

    String getAssignedGroup(Experiment experiment) {
        return "control";
    }
}
