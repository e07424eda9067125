// Stand-in for the Amazon IVS player's HTTP layer (com.amazonaws.ivs.net), whose served build runs only as Android native code:
// only the members the checked-in com.amazonaws.ivs.player classes call.
package com.amazonaws.ivs.net;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class HttpClientFactory {
    /**
     * System property holding the URL that requests to the IVS stats hosts (*.live-video.net, named in the checked-in
     * Analytics) go to instead, so that a run can point analytics at a local server.
     */
    private static final String ANALYTICS_URL_PROPERTY = "ivs.analytics.url";

    private HttpClientFactory() {}

    public static HttpClient create(Context context) {
        return new OkHttpHttpClient();
    }

    private static final class OkHttpHttpClient implements HttpClient {
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public void execute(Request request, final ResponseCallback responseCallback) {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(resolve(request.url));
            MediaType contentType = null;
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
                if ("Content-Type".equalsIgnoreCase(header.getKey())) contentType = MediaType.parse(header.getValue());
            }
            RequestBody body = null;
            if (request.content != null) {
                ByteBuffer content = request.content.duplicate();
                byte[] bytes = new byte[content.remaining()];
                content.get(bytes);
                body = RequestBody.create(bytes, contentType);
            }
            builder.method(request.method.name(), body);
            client.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    responseCallback.onError(e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    response.close();
                    responseCallback.onResponse(new Response());
                }
            });
        }

        @Override
        public void release() {
            client.dispatcher().cancelAll();
        }

        private static String resolve(String url) {
            String override = System.getProperty(ANALYTICS_URL_PROPERTY);
            HttpUrl parsed = HttpUrl.parse(url);
            if (override == null || parsed == null || !parsed.host().endsWith("live-video.net")) return url;
            return override;
        }
    }
}
