// Stand-in for the crash reporting kit: log lines go to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    /**
     * Writes to logcat here. The kit's log(String) only keeps the line for crash reports.
     */
    public static void log(String msg) {
        Log.i("Crashlytics", msg);
    }
}
