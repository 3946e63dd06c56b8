// Stand-in for the remote-control library: a plain onResume hook that logs the call.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.RemoteHub;
import com.frillapps2.generalremotelib.tools.log.EventLogger;

public class ResumeHandler {
    public ResumeHandler(RemoteHub hub) {
    }

    public void onResume() {
        EventLogger.log("onResume");
    }
}
