// Stand-in for the remote-control library: a plain onDestroy hook that logs the call.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.tools.log.EventLogger;

public class DestroyHandler {
    public void onDestroy() {
        EventLogger.log("onDestroy");
    }
}
