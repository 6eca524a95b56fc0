// Stand-in for Firebase Remote Config (getInstance needs Gradle's manifest merge, and no server is reachable here): answers with the default values it is given.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Adds the defaults, each kept as its text; a key given again takes the new value.
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * "" for a key without a value.
     */
    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /**
     * True for "true" (any case) and "1"; false otherwise, and for a key without a value.
     */
    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
