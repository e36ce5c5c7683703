// Stand-in for Firebase Remote Config, which no package registry serves. It holds the key-values
// of a JSON object read from the file named by the system property "standin.remoteConfig"
// (empty when the property is unset). fetch() reads the file, activate() makes what was fetched
// the active values that getString() and getKeysByPrefix() answer from.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE_PROPERTY = "standin.remoteConfig";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> fetched = new LinkedHashMap<>();
    private final Map<String, String> active = new LinkedHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the config file again; minimumFetchIntervalInSeconds is not needed for a local file. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String file = System.getProperty(CONFIG_FILE_PROPERTY);
        fetched.clear();
        if (file == null || file.isEmpty()) return Tasks.forResult(null);
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                fetched.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new Exception("remote config fetch failed: " + file, e));
        }
    }

    /** Answers true when the active values changed. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new LinkedHashSet<>();
        for (String key : active.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }
}
