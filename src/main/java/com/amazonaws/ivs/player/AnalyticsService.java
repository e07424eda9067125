/*
 * Runs as a JobService that uploads one batch of analytics events per scheduled job. Analytics'
 * JobSender calls prepare and then schedules a job whose extras hold the endpoint URL and the
 * events JSON. When the job starts, it reads those extras on a worker thread, base64-encodes the
 * events into a form-encoded POST body and sends it through a process-wide HttpClient. Either
 * outcome ends the job without a retry.
 */
package com.amazonaws.ivs.player;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Base64;

import com.amazonaws.ivs.net.HttpClient;
import com.amazonaws.ivs.net.HttpClientFactory;
import com.amazonaws.ivs.net.Method;
import com.amazonaws.ivs.net.Request;
import com.amazonaws.ivs.net.Response;
import com.amazonaws.ivs.net.ResponseCallback;

import java.nio.ByteBuffer;

public class AnalyticsService extends JobService {
    /**
     * Placeholder client that drops every request, used until prepare installs a real client.
     */
    private static class NoopHttpClient implements HttpClient {
        @Override
        public void execute(Request request, ResponseCallback responseCallback) {}

        @Override
        public void release() {}
    }

    /**
     * Static, so a single client is shared by every job run in the process.
     */
    private static HttpClient httpClient = new NoopHttpClient();

    /**
     * Replaces the client only while it is null or the no-op one, so later calls keep the first
     * real client.
     */
    static void prepare(Context context) {
        if (httpClient == null || httpClient instanceof NoopHttpClient) {
            httpClient = HttpClientFactory.create(context);
        }
    }

    private Request formatRequest(String url, String events) {
        Request request = new Request(url, Method.POST);

        // POST a form with a single "data" field holding the base64'd JSON.
        request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

        // Example: events "{}" encodes to base64 "e30=", and Uri.encode turns it into "e30%3D",
        // giving the body "data=e30%3D".
        byte[] encodedEvents = Uri.encode(Base64.encodeToString(events.getBytes(), Base64.NO_WRAP)).getBytes();
        byte[] dataKey = "data=".getBytes();

        ByteBuffer requestBody = ByteBuffer.allocateDirect(dataKey.length + encodedEvents.length);
        requestBody
            .put(dataKey)
            .put(encodedEvents);
        // Resets the position to zero after the puts so the client reads the body from its first
        // byte.
        requestBody.rewind();

        request.setContent(requestBody);

        return request;
    }

    private void send(JobParameters params) {
        BaseBundle extras = params.getExtras();
        String endpointUrl = extras.getString("url");
        String events = extras.getString("events");

        // A job lacking either extra ends at once, and false means it is not rescheduled.
        if (TextUtils.isEmpty(endpointUrl) || TextUtils.isEmpty(events)) {
            jobFinished(params, false);
            return;
        }

        Logging.d("Analytics: Sending " + events);
        // Both outcomes end the job with false, so a failed upload is dropped rather than retried.
        httpClient.execute(formatRequest(endpointUrl, events), new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                jobFinished(params, false);
            }

            @Override
            public void onError(Exception exception) {
                Logging.w("Analytics: Error sending HTTP request", exception);
                jobFinished(params, false);
            }
        });
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        prepare(this);
        // onStartJob is called on the main thread, so the network request is started on a separate
        // thread.
        new Thread("SendAnalytics") {
            @Override
            public void run() {
                send(params);
            }
        }.start();
        // True tells the scheduler that work continues after return until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Stopped jobs are not rescheduled.
        return false;
    }
}
