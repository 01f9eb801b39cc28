// Stand-in for android-startup (io.github.idisfkj:android-startup), not served here: base class of the app's startups.
package com.rousetime.android_startup;

public abstract class AndroidStartup<T> implements Startup<T> {
}
