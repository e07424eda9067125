/*
 * Keeps the common analytics properties for one player session and hands out snapshots of them.
 * Construction fills fixed backend, OS and platform values plus a random session id kept for the
 * store's life; each get call first refreshes the time from the player's position, then copies
 * only the listed common keys into a new object.
 */
package com.amazonaws.ivs.player;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class PropertiesStore {
    private static final String KEY_BACKEND = "backend";
    private static final String KEY_OS_NAME = "os_name";
    private static final String KEY_PLATFORM = "platform";
    private static final String KEY_PLAY_SESSION_ID = "play_session_id";
    private static final String KEY_TIME = "time";

    private static final String[] COMMON_PROPERTIES = { KEY_BACKEND, KEY_OS_NAME, KEY_PLATFORM, KEY_PLAY_SESSION_ID, KEY_TIME };

    private final MediaPlayer player;
    private final JSONObject properties;
    /**
     * Generated once per store, so every snapshot from it carries the same session id.
     */
    private final UUID uuid;

    PropertiesStore(MediaPlayer player) {
        this.player = player;
        this.properties = new JSONObject();
        this.uuid = UUID.randomUUID();
        initialize(properties);
    }

    void initialize(JSONObject attributes) {
        try {
            properties.put(KEY_BACKEND, "playercore");
            properties.put(KEY_OS_NAME, "android");
            properties.put(KEY_PLATFORM, "android");
            properties.put(KEY_PLAY_SESSION_ID, uuid.toString());
        } catch (JSONException e) {
            Logging.w("Failed to initialilze properties", e);
        }
    }

    void update(JSONObject attributes) {
        try {
            // Overwrites the previous time, so only the latest position is held.
            properties.put(KEY_TIME, player.getPosition());
        } catch (JSONException e) {
            Logging.w("Failed to add properties", e);
        }
    }

    JSONObject get(Analytics.Event event) {
        update(properties);
        try {
            // A separate object, so keys a caller adds do not reach later snapshots; on failure an
            // empty object is returned instead.
            return new JSONObject(properties, COMMON_PROPERTIES);
        } catch (JSONException e) {
            Logging.w("Failed to create properties copy", e);
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
