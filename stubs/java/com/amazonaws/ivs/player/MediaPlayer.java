// Stand-in for the Amazon IVS player (com.amazonaws.ivs.player), whose served build runs only as Android native code:
// only the members this app and the checked-in com.amazonaws.ivs.player classes call. It renders nothing: it fetches
// the stream's playlist with OkHttp, reports states and the video size, and feeds the checked-in Analytics.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class MediaPlayer implements Player {
    private static final long POLL_INTERVAL_MS = 5_000;
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern SEGMENT_DURATION = Pattern.compile("#EXTINF:([0-9.]+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Set<PlayerInternal.PlaybackListener> playbackListeners = new CopyOnWriteArraySet<>();
    private final OkHttpClient client = new OkHttpClient();
    private final Runnable poll = this::fetch;

    private State state = State.IDLE;
    private Uri uri;
    private Call call;
    private boolean loaded;
    private boolean playRequested;
    private long playedMs;
    private long playingSinceMs;
    private int videoWidth;
    private int videoHeight;
    private long durationMs = -1;

    MediaPlayer(Context context) {
        new Analytics(context.getApplicationContext(), this);
    }

    void addPlaybackListener(PlayerInternal.PlaybackListener listener) {
        playbackListeners.add(listener);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void load(Uri uri) {
        stopFetching();
        this.uri = uri;
        loaded = false;
        playedMs = 0;
        durationMs = -1;
        for (PlayerInternal.PlaybackListener listener : playbackListeners) listener.onLoad(uri);
        setState(State.BUFFERING);
        fetch();
    }

    @Override
    public void play() {
        playRequested = true;
        for (PlayerInternal.PlaybackListener listener : playbackListeners) listener.onPlay();
        if (state == State.READY) setState(State.PLAYING);
    }

    @Override
    public void pause() {
        playRequested = false;
        for (PlayerInternal.PlaybackListener listener : playbackListeners) listener.onPause();
        if (state == State.PLAYING) setState(State.READY);
    }

    @Override
    public void release() {
        stopFetching();
        for (PlayerInternal.PlaybackListener listener : playbackListeners) listener.onRelease();
        listeners.clear();
        playbackListeners.clear();
        state = State.IDLE;
    }

    @Override
    public void setSurface(Surface surface) {
        // nothing is drawn: the stand-in has no renderer
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public long getPosition() {
        // The position here is wall-clock time spent in PLAYING since the last load, not a
        // position read from decoded media as in the IVS player, so it keeps advancing although no
        // frame is ever produced.
        return playedMs + (state == State.PLAYING ? SystemClock.elapsedRealtime() - playingSinceMs : 0);
    }

    private void setState(State newState) {
        if (newState == state) return;
        if (state == State.PLAYING) playedMs = getPosition();
        if (newState == State.PLAYING) playingSinceMs = SystemClock.elapsedRealtime();
        state = newState;
        for (Listener listener : listeners) listener.onStateChanged(newState);
    }

    private void stopFetching() {
        handler.removeCallbacks(poll);
        if (call != null) call.cancel();
        call = null;
    }

    /** Fetches the playlist: first to load the stream, then every few seconds to follow it while it lasts. */
    private void fetch() {
        final Call fetchCall = client.newCall(new Request.Builder().url(uri.toString()).build());
        call = fetchCall;
        fetchCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                handler.post(() -> {
                    if (call == fetchCall) onFetched(-1, null, e);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                final int code = response.code();
                handler.post(() -> {
                    if (call == fetchCall) onFetched(code, body, null);
                });
            }
        });
    }

    private void onFetched(int code, String playlist, IOException error) {
        call = null;
        boolean ok = code >= 200 && code < 300;
        if (!loaded) {
            if (!ok) {
                fail(new PlayerException(error != null ? "Failed to load " + uri : "HTTP " + code + " loading " + uri, error));
                return;
            }
            loaded = true;
            readPlaylist(playlist);
            setState(playRequested ? State.PLAYING : State.READY);
        } else if (code == 404 || code == 410) {
            // The stream's playlist is gone: the broadcast has ended.
            setState(State.ENDED);
            return;
        } else if (!ok) {
            if (state == State.PLAYING) {
                for (Listener listener : listeners) listener.onRebuffering();
                setState(State.BUFFERING);
            }
        } else {
            readPlaylist(playlist);
            if (state == State.BUFFERING) setState(playRequested ? State.PLAYING : State.READY);
            // A finished playlist ends here once that wall-clock position reaches the summed
            // segment durations. This is checked only at each poll, so ENDED can arrive up to five
            // seconds late.
            if (durationMs >= 0 && getPosition() >= durationMs) {
                setState(State.ENDED);
                return;
            }
        }
        handler.postDelayed(poll, POLL_INTERVAL_MS);
    }

    /** Reads the video size of the first rendition and, for a finished (#EXT-X-ENDLIST) playlist, its duration. */
    private void readPlaylist(String playlist) {
        Matcher resolution = RESOLUTION.matcher(playlist);
        if (resolution.find()) {
            int width = Integer.parseInt(resolution.group(1));
            int height = Integer.parseInt(resolution.group(2));
            if (width != videoWidth || height != videoHeight) {
                videoWidth = width;
                videoHeight = height;
                for (Listener listener : listeners) listener.onVideoSizeChanged(width, height);
            }
        }
        if (durationMs < 0 && playlist.contains("#EXT-X-ENDLIST")) {
            double seconds = 0;
            Matcher segment = SEGMENT_DURATION.matcher(playlist);
            while (segment.find()) seconds += Double.parseDouble(segment.group(1));
            durationMs = (long) (seconds * 1000);
            for (Listener listener : listeners) listener.onDurationChanged(durationMs);
        }
    }

    private void fail(PlayerException exception) {
        for (Listener listener : listeners) listener.onError(exception);
        setState(State.IDLE);
    }
}
