/*
 * Stand-in (stubs/sdk) for Firebase Crashlytics, which no registry serves: keeps in memory the
 * custom keys that the app sets.
 */
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final Map<String, Object> customKeys = new HashMap<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    /** The value last set under a key, for a test to read. */
    public synchronized Object getCustomKey(String key) {
        return customKeys.get(key);
    }
}
