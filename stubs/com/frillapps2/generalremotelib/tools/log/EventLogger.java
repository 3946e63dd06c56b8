// Stand-in for the remote-control library's event log: lines go to android.util.Log.
package com.frillapps2.generalremotelib.tools.log;

import android.util.Log;

public final class EventLogger {
    public static final String TAG = "EventLogger";

    private EventLogger() {}

    public static void log(String event) {
        Log.i(TAG, event);
    }
}
