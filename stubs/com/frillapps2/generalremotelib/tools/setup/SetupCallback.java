// Stand-in for the remote-control library: how the first-run setup reports back.
package com.frillapps2.generalremotelib.tools.setup;

public interface SetupCallback {
    void onSetupComplete();

    void onSetupRetry();
}
