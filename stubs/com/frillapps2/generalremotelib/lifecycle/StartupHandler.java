// Stand-in for the remote-control library: the main screen's start shows the hub's remote list.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.RemoteHub;

public class StartupHandler {
    private final RemoteHub hub;

    public StartupHandler(RemoteHub hub) {
        this.hub = hub;
    }

    public void start() {
        hub.showRemoteList();
    }
}
