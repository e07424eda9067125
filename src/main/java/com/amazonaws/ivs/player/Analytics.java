/*
 * Turns player activity into analytics events and sends each one to a remote stats endpoint in the
 * background. The constructor builds a chain. An EventDetector registered on the player is given
 * an EventHandler bound to the main looper. That handler turns each message into a JSON event from
 * the current PropertiesStore, hands a one-element batch to a JobSender, and then gives the
 * event's properties to every registered Listener. JobSender puts the endpoint and the serialized
 * batch into a JobScheduler job that AnalyticsService runs later. Recurring events keep going by
 * re-posting their own message.
 */
package com.amazonaws.ivs.player;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitors player state and collects metrics to send to analytics back end.
 */
class Analytics {

    /**
     * Listener for analytics events.
     *
     * @see Analytics#addListener(Listener)
     */
    interface Listener {
        /**
         * The supplied analytics event is available.
         *
         * @param event The event.
         * @param properties JSON representation of the event.
         */
        void onEventAvailable(Event event, String properties);
    }

    /**
     * Analytics events.
     */
    enum Event {
        /** Buffer was at least 2 seconds recently. */
        BUFFER_2_SECS("tmp_buffer_2_seconds"),

        /** Buffer emptied. */
        BUFFER_EMPTY("tmp_buffer_empty"),

        /** Buffer refilled after stalling. */
        BUFFER_REFILL("tmp_buffer_refill"),

        /** User watched 1 minute of VOD or LIVE stream. */
        MINUTE_WATCHED("tmp_minute_watched"),

        /** Player error. */
        VIDEO_ERROR("tmp_video_error"),

        /** Player initialized. */
        VIDEO_INIT("tmp_video_init"),

        /** Playback started. */
        VIDEO_PLAY("tmp_video_play");

        /**
         * The wire name written as the "event" value of the JSON object, not the enum constant's
         * name.
         */
        final String name;
        Event(String name) {
            this.name = name;
        }
    }

    // region Constants

    private static final String ENDPOINT_STAGING_URL = "https://data-staging.stats.live-video.net/";
    private static final String ENDPOINT_PROD_URL = "https://player.stats.live-video.net/";

    // endregion

    private final EventHandler handler;

    private final Context context;

    private final Configurations config;

    private final MediaPlayer player;


    Analytics(Context context, MediaPlayer player) {
        this(context, player, new Configurations());
    }

    Analytics(Context context, MediaPlayer player, Configurations config) {
        this.context = context;
        this.player = player;
        this.config = config;

        // With the default Configurations the analytics group holds staging=false, so the
        // production endpoint is chosen; getBoolean also yields false if the group is absent.
        boolean staging = config.getBoolean(Configurations.Group.ANALYTICS, Configurations.KEY_STAGING);
        EventSender sender = new JobSender(context, staging ? ENDPOINT_STAGING_URL : ENDPOINT_PROD_URL);
        // Binding to the main looper makes every handleMessage call run on the main thread, so the
        // properties store is swapped and read on one thread no matter which thread posts
        // messages.
        handler = new EventHandler(Looper.getMainLooper(), player, sender);

        // The same detector is registered both as a state listener and as a playback listener,
        // because it maps callbacks from both interfaces into tracker events.
        EventDetector detector = new EventDetector(handler);
        player.addListener(detector);
        player.addPlaybackListener(detector);
    }

    void addListener(Listener listener) {
        handler.addListener(listener);
    }

    void removeListener(Listener listener) {
        handler.removeListener(listener);
    }

    // region interfaces

    /**
     * Defined {@link Event}s become {@link JSONObject}s via this builder class if they need
     * anything more than just the name and current properties.
     */
    static class EventBuilder {
        /**
         * Produces {"event": name, "properties": store.get(event)}; if a put throws, the failure
         * is logged and the partly filled object is still returned, so callers must cope with a
         * missing "properties" key.
         */
        static JSONObject build(Event event, PropertiesStore store) {
            JSONObject json = new JSONObject();
            try {
                json.put("event", event.name);
                json.put("properties", store.get(event));
            } catch (JSONException e) {
                Logging.w("Failed to populate JSON object for " + event, e);
            }
            return json;
        }

        /**
         * Wraps the given objects, in argument order, into a JSON array; with no arguments the
         * array is empty.
         */
        static JSONArray batch(JSONObject... events) {
            JSONArray json = new JSONArray();

            for (JSONObject event : events) {
                json.put(event);
            }

            return json;
        }
    }

    /**
     * Receives each event with its batch; the event argument lets an implementation tell events
     * apart even though JobSender uses only the batch.
     */
    interface EventSender {
        void schedule(Event event, JSONArray events);
    }

    static class JobSender implements EventSender {
        /**
         * Job ids rotate through 16 values shared by all JobSender instances: sequence 0 gives
         * 11213, sequence 15 gives 11228 and sequence 16 wraps back to 11213, so at most 16
         * distinct ids are in use.
         */
        private static final int BASE_JOB_ID = 11213;
        private static final AtomicInteger sequenceNum = new AtomicInteger();

        private final ComponentName serviceName;
        private final Context context;
        private final String endpointUrl;

        JobSender(Context context, String endpointUrl) {
            this.context = context;
            this.endpointUrl = endpointUrl;
            this.serviceName = new ComponentName(context, AnalyticsService.class.getName());
        }

        @Override
        public void schedule(Event event, JSONArray events) {
            // Without a JobScheduler service the event is silently dropped and nothing is
            // prepared.
            JobScheduler scheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler == null) {
                return;
            }

            // Swaps AnalyticsService's no-op HTTP client for a real one before any job can run in
            // this process.
            AnalyticsService.prepare(context);

            // The keys "url" and "events" must match what AnalyticsService.send reads back; the
            // batch travels as its JSON string.
            PersistableBundle extras = new PersistableBundle();
            extras.putString("url", endpointUrl);
            extras.putString("events", events.toString());

            // Each job waits at least 5 seconds and needs some network connection before the
            // system may start it.
            JobInfo info = new JobInfo.Builder(nextJobId(), serviceName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(5_000)
                    .setExtras(extras)
                    .build();

            scheduler.schedule(info);
        }

        private int nextJobId() {
            return
                BASE_JOB_ID +
                sequenceNum.getAndIncrement() % 16;
        }
    }
    // endregion

    // region inner classes

    static class EventHandler extends Handler {
        /**
         * Message codes: obj carries the Event and arg1 the repeat interval in milliseconds, which
         * only MSG_SEND_RECURRING_EVENT uses.
         */
        static final int MSG_SEND_EVENT = 1;
        static final int MSG_SEND_RECURRING_EVENT = 2;
        static final int MSG_INVALIDATE_PROPERTIES = 3;

        private final MediaPlayer player;
        private final EventSender sender;
        /**
         * A copy-on-write set ignores duplicate listeners and lets dispatch iterate a snapshot, so
         * adding or removing a listener from another thread or from inside a callback does not
         * disturb the loop.
         */
        private final Set<Listener> listeners;

        /**
         * Not final: MSG_INVALIDATE_PROPERTIES replaces it with a fresh store for the same player.
         */
        private PropertiesStore properties;

        EventHandler(Looper looper, MediaPlayer player, EventSender sender) {
            super(looper);
            this.player = player;
            this.sender = sender;
            listeners = new CopyOnWriteArraySet<>();
            this.properties = new PropertiesStore(player);
        }

        void addListener(Listener listener) {
            listeners.add(listener);
        }

        void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void handleMessage(Message message) {
            // For MSG_INVALIDATE_PROPERTIES these fields are read but not used.
            Event event = (Event)message.obj;
            int intervalMs = message.arg1;

            switch (message.what) {
                case MSG_SEND_EVENT:
                    JSONObject eventJson = EventBuilder.build(event, properties);
                    JSONArray batch = EventBuilder.batch(eventJson);
                    // The job is scheduled before listeners are told, so a listener that throws
                    // something other than JSONException cannot stop the upload.
                    sender.schedule(event, batch);

                    // A listener gets only the properties object as a string; if "properties" is
                    // missing or not an object, that listener is skipped with a warning.
                    for (Listener listener : listeners) {
                        try {
                            listener.onEventAvailable(
                                    event,
                                    eventJson.getJSONObject("properties").toString());
                        } catch (JSONException e) {
                            Logging.w("Failed to get event properties for " + event, e);
                        }
                    }
                    break;

                case MSG_SEND_RECURRING_EVENT:
                    JSONObject recurringEventJson = EventBuilder.build(event, properties);
                    JSONArray recurringBatch = EventBuilder.batch(recurringEventJson);
                    sender.schedule(event, recurringBatch);

                    // Re-posts the same event with the same interval before notifying listeners,
                    // so the cycle continues even if a listener throws; for example, arg1 = 60000
                    // repeats the event every 60 seconds.
                    sendMessageDelayed(
                        obtainMessage(MSG_SEND_RECURRING_EVENT, intervalMs, -1, event),
                        intervalMs);

                    for (Listener listener : listeners) {
                        try {
                            listener.onEventAvailable(
                                    event,
                                    recurringEventJson.getJSONObject("properties").toString());
                        } catch (JSONException e) {
                            Logging.w("Failed to get event properties for " + event, e);
                        }
                    }
                    break;

                case MSG_INVALIDATE_PROPERTIES:
                    // Discards all accumulated property state; later events are built from a store
                    // created anew from the player.
                    properties = new PropertiesStore(player);
                    break;
            }
        }
    }

    // endregion
}
