/*
 * Stand-in for Firebase Remote Config, whose server can't be had. A fetch reads the JSON object in
 * the file that the system property "remoteconfig.file" names, as the server's answer; without the
 * property or the file, the fetch fails.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private JSONObject active = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.file");
        try {
            if (path == null) {
                throw new IllegalStateException("No remote config server: remoteconfig.file is not set");
            }
            active = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public long getLong(String key) {
        if (!active.has(key)) {
            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key));
            return 0;
        }
        return active.optLong(key);
    }
}
