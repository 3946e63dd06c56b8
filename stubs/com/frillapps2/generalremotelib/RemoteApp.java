// Stand-in for the remote-control library: what it asks of the application.
package com.frillapps2.generalremotelib;

import android.app.Activity;

import com.frillapps2.generalremotelib.tools.prefs.SharedPrefsWrapper;
import com.frillapps2.generalremotelib.tools.remoteconfig.RemoteConfigWrapper;

public interface RemoteApp {
    RemoteConfigWrapper getRemoteConfig();

    SharedPrefsWrapper getSharedPrefs();

    Class<? extends Activity> getMainActivity();

    Class<? extends Activity> getBridgeActivity();
}
