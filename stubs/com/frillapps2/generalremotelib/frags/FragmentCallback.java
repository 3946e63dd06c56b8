// Stand-in for the remote-control library: the calls its remote screens make on the main screen.
package com.frillapps2.generalremotelib.frags;

import com.frillapps2.generalremotelib.remotes.RemoteObj;
import com.threeplay.remotemanager.RemoteManager;

public interface FragmentCallback {
    void showRemoteList();

    void sendCommand(String command);

    void sendIrCommand(String command, String irObj);

    void openRemote(RemoteObj remote);

    void selectRemote(String remoteId);

    RemoteManager getRemoteManager();

    void resetRemote();
}
