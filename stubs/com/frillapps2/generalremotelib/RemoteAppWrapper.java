// Stand-in for the remote-control library: the application type it runs in.
package com.frillapps2.generalremotelib;

import android.app.Activity;

public interface RemoteAppWrapper extends RemoteApp {
    boolean isReady();

    void setRoutingDone(boolean routingDone);

    void onAppForeground();

    void onAppBackground();

    void openChat(Activity activity);
}
