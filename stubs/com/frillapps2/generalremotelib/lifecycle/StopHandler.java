// Stand-in for the remote-control library: records the main screen as the last closed activity.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.RemoteApp;
import com.frillapps2.generalremotelib.RemoteHub;

public class StopHandler {
    private final RemoteHub hub;

    public StopHandler(RemoteHub hub) {
        this.hub = hub;
    }

    public void onStop() {
        RemoteApp app = hub.getRemoteApp();
        app.getSharedPrefs().setLastClosedActivity(app.getMainActivity().getSimpleName());
    }
}
