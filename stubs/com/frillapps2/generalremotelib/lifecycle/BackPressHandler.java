// Stand-in for the remote-control library: hands each back press to the default behaviour.
package com.frillapps2.generalremotelib.lifecycle;

import com.frillapps2.generalremotelib.RemoteHub;

public class BackPressHandler {
    private final Callback callback;

    public BackPressHandler(RemoteHub hub, Callback callback) {
        this.callback = callback;
    }

    public void onBackPressed() {
        callback.onDefaultBackPressed();
    }

    public interface Callback {
        void onDefaultBackPressed();
    }
}
