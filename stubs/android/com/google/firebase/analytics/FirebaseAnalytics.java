// Stand-in for Firebase Analytics (firebase-analytics), not served here: events are only written to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** @param params may be null */
    public void logEvent(String name, Bundle params) {
        // Only logged; nothing is sent, unlike the library.
        Log.i(TAG, "logEvent: " + name + (params == null ? "" : " " + params));
    }
}
