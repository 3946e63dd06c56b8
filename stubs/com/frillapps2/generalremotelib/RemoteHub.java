// Stand-in for the remote-control library's hub, which drives the IR device: there is no device
// here, so it keeps the opened and selected remote and logs each command that it would transmit.
package com.frillapps2.generalremotelib;

import android.view.View;

import com.frillapps2.generalremotelib.remotes.RemoteObj;
import com.frillapps2.generalremotelib.tools.config.RemoteConfigListener;
import com.frillapps2.generalremotelib.tools.log.EventLogger;
import com.threeplay.remotemanager.RemoteManager;

public class RemoteHub implements RemoteConfigListener {
    private final AppCallback appCallback;
    private final RemoteManager remoteManager = new RemoteManager();
    private RemoteObj openedRemote;
    private String selectedRemoteId;

    public RemoteHub(AppCallback appCallback, boolean restoredFromState) {
        this.appCallback = appCallback;
        appCallback.getRemoteApp().getRemoteConfig().setConfigListener(this);
    }

    public RemoteApp getRemoteApp() {
        return appCallback.getRemoteApp();
    }

    public RemoteManager getRemoteManager() {
        return remoteManager;
    }

    public void showRemoteList() {
        EventLogger.log("remote list shown");
    }

    public void openRemote(RemoteObj remote) {
        openedRemote = remote;
        EventLogger.log("remote opened: " + remote);
    }

    public void selectRemote(String remoteId) {
        selectedRemoteId = remoteId;
        EventLogger.log("remote selected: " + remoteId);
    }

    public void resetRemote() {
        openedRemote = null;
        selectedRemoteId = null;
        EventLogger.log("remote reset");
    }

    public void sendCommand(String command, View pressedKey) {
        EventLogger.log("command " + command + " to " + selectedRemoteId + " (" + openedRemote + ")");
    }

    public void sendIrCommand(String command, String irObj, View pressedKey) {
        EventLogger.log("ir command " + command + " [" + irObj + "] to " + selectedRemoteId);
    }

    @Override
    public void onConfigUpdated() {
        EventLogger.log("remote config updated");
    }
}
