/*
 * Holds player settings as a JSON tree of named groups, starting from defaults that experiment
 * results can then override. The constructor fills the analytics group (module "control", staging
 * false) and the media group (an empty codec config list). overrideWith copies the analytics
 * module assignment, derives the staging flag from it and may append an HEVC codec entry. Readers
 * such as Analytics fetch values by group and key.
 */
package com.amazonaws.ivs.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Configurations {
    static final String KEY_MODULE = "module";
    static final String KEY_STAGING = "staging";
    static final String KEY_CODEC = "codecConfigs";

    /**
     * Top-level keys are Group.key values, and each maps to an object of settings.
     */
    private final JSONObject configuration;

    Configurations() {
        configuration = new JSONObject();
        loadDefaults();
    }

    /**
     * Any JSONException is logged, leaving whatever was already put in place.
     */
    void loadDefaults() {
        // sensible defaults for when experiments hasn't run, or when it failed
        try {
            JSONObject analytics = new JSONObject();
            analytics.put(KEY_MODULE, "control");
            analytics.put(KEY_STAGING, false);
            configuration.put(Group.ANALYTICS.key, analytics);

            JSONObject media = new JSONObject();
            JSONArray codecConfigs = new JSONArray();
            // Starts empty; overrideWith appends codec entries to this same array.
            media.put(KEY_CODEC, codecConfigs);
            configuration.put(Group.MEDIA.key, media);
        } catch (JSONException e) {
            Logging.w("Failed to load default configurations", e);
        }
    }

    /**
     * Expects loadDefaults to have created both groups; otherwise getJSONObject throws and the
     * whole override is logged and skipped.
     */
    void overrideWith(Experiments experiments) {
        try {
            JSONObject analytics = configuration.getJSONObject(Group.ANALYTICS.key);

            String analyticsModule = experiments.getAssignedGroup(Experiments.Experiment.ANALYTICS_MODULE);
            analytics.put(KEY_MODULE, analyticsModule);
            // Staging is true only when the module group is exactly "ivs_staging"; for example,
            // "control" sets the module to "control" and staging to false.
            analytics.put(KEY_STAGING, "ivs_staging".equals(analyticsModule));

            JSONObject media = configuration.getJSONObject(Group.MEDIA.key);
            JSONArray codecConfigs = media.getJSONArray(KEY_CODEC);
            String hevcGroup = experiments.getAssignedGroup(Experiments.Experiment.HEVC);

            // "forceOn" skips platform support checks for HEVC; "control" and "holdback" disable it.
            if ("forceOn".equals(hevcGroup)) {
                JSONObject hevcSettings = new JSONObject();
                hevcSettings.put("skipPlatformSupportChecks", true);
                JSONObject hevcConfig = new JSONObject();
                hevcConfig.put("codecString", "hvc1");
                hevcConfig.put("setting", hevcSettings);
                // Each call appends another entry, so calling overrideWith twice adds two HEVC
                // configs; any other HEVC group value adds nothing.
                codecConfigs.put(hevcConfig);
            } else if ("control".equals(hevcGroup) || "holdback".equals(hevcGroup)) {
                JSONObject hevcSettings = new JSONObject();
                hevcSettings.put("disableUse", true);
                JSONObject hevcConfig = new JSONObject();
                hevcConfig.put("codecString", "hvc1");
                hevcConfig.put("setting", hevcSettings);
                codecConfigs.put(hevcConfig);
            }
        } catch (JSONException e) {
            Logging.w("Failed to update configurations with experiments", e);
        }
    }

    /**
     * Returns null when the group is absent or the key is missing.
     */
    String getString(Group group, String key) {
        if (configuration.has(group.key)) {
            return configuration.optJSONObject(group.key).optString(key, null);
        }
        return null;
    }

    /**
     * Returns false when the group is absent or the key is missing or not a boolean.
     */
    boolean getBoolean(Group group, String key) {
        if (configuration.has(group.key)) {
            return configuration.optJSONObject(group.key).optBoolean(key);
        }
        return false;
    }

    @Override
    public String toString() {
        return configuration.toString();
    }

    /**
     * Maps each settings group to its top-level key in the JSON tree.
     */
    enum Group {
        ANALYTICS("analytics"),
        MEDIA("media");

        final String key;

        Group(String key) {
            this.key = key;
        }
    }
}
