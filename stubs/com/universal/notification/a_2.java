/*
 * Stand-in for the universal notification library, under the name the app's code uses: b(), which
 * the app calls on stop, logs the call under the tag Notification.
 */
package com.universal.notification;

import android.util.Log;

public class a_2 {

    private static final a_2 instance = new a_2();

    /** The library's instance. */
    public static a_2 a() {
        return instance;
    }

    /** Told that the app stopped. */
    public void b() {
        Log.i("Notification", "onStop");
    }
}
