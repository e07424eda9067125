// Stand-in for the Amazon IVS player's HTTP layer (com.amazonaws.ivs.net), whose served build runs only as Android native code:
// only the members the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.net;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    final String url;
    final Method method;
    final Map<String, String> headers = new LinkedHashMap<>();
    ByteBuffer content;

    public Request(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setContent(ByteBuffer content) {
        this.content = content;
    }
}
