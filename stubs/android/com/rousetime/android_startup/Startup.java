// Stand-in for android-startup (io.github.idisfkj:android-startup), not served here: a component initialized at application start.
package com.rousetime.android_startup;

import android.content.Context;

public interface Startup<T> {
    T create(Context context);

    /** true: create() runs on the thread that calls StartupManager.start(); false: on a background thread. */
    boolean callCreateOnMainThread();

    /** For a background startup: StartupManager.start() waits until it has finished. */
    boolean waitOnMainThread();
}
