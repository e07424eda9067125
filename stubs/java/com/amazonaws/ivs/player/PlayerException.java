// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.player;

public class PlayerException extends Exception {
    PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
