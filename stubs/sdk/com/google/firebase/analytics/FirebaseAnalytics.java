/*
 * Stand-in (stubs/sdk) for Firebase Analytics, which no registry serves: keeps in memory the
 * events that the app logs.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParameters = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParameters.add(params == null ? new Bundle() : new Bundle(params));
    }

    /** The names of the logged events in order, for a test to read. */
    public synchronized List<String> getLoggedEventNames() {
        return Collections.unmodifiableList(new ArrayList<>(eventNames));
    }

    /** The parameters of the logged events in the same order, for a test to read. */
    public synchronized List<Bundle> getLoggedEventParameters() {
        return Collections.unmodifiableList(new ArrayList<>(eventParameters));
    }
}
