// Stand-in for the remote-control library: a plain onPause hook that logs the call.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.RemoteHub;
import com.frillapps2.generalremotelib.tools.log.EventLogger;

public class PauseHandler {
    public PauseHandler(RemoteHub hub) {
    }

    public void onPause() {
        EventLogger.log("onPause");
    }
}
