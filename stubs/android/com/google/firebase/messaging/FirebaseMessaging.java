// Stand-in for Firebase Cloud Messaging (firebase-messaging), not served here: a stable per-install token, no push.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFS = "firebase_messaging_standin";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The token is generated once and kept in the application's SharedPreferences. */
    public Task<String> getToken() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            if (app == null) {
                throw new IllegalStateException("No application: FirebaseMessaging is not initialized");
            }
            synchronized (FirebaseMessaging.class) {
                SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String token = prefs.getString(KEY_TOKEN, null);
                if (token == null) {
                    // A random UUID rather than a token issued by Firebase Cloud Messaging, so no
                    // push can arrive.
                    token = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_TOKEN, token).apply();
                }
                return Tasks.forResult(token);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
