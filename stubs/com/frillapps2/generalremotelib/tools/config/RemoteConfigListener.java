// Stand-in for the remote-control library: told when remote config values change.
package com.frillapps2.generalremotelib.tools.config;

public interface RemoteConfigListener {
    void onConfigUpdated();
}
