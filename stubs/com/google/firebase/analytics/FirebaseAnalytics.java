// Stand-in for Firebase Analytics (not served here): keeps the events logged in this process with the
// default parameters merged in.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Bundle> events = new ArrayList<>();
    private Bundle defaults = new Bundle();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        Bundle event = new Bundle(defaults);
        if (params != null) event.putAll(params);
        event.putString("event_name", name);
        // Events only go into this list, while Firebase Analytics sends them on for upload.
        events.add(event);
    }

    public synchronized void setDefaultEventParameters(Bundle params) {
        defaults = params == null ? new Bundle() : new Bundle(params);
    }
}
