// Stand-in for the Amazon IVS player's HTTP layer (com.amazonaws.ivs.net), whose served build runs only as Android native code:
// only the members the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.net;

public interface ResponseCallback {
    void onResponse(Response response);

    void onError(Exception exception);
}
