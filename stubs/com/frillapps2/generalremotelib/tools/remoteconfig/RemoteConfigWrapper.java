// Stand-in for the remote-control library: the app's remote config, as the library registers with it.
package com.frillapps2.generalremotelib.tools.remoteconfig;

import com.frillapps2.generalremotelib.tools.config.RemoteConfigListener;

public interface RemoteConfigWrapper {
    void setConfigListener(RemoteConfigListener listener);

    void refresh();
}
