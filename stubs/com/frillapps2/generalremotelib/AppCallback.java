// Stand-in for the remote-control library: what it asks of the main screen.
package com.frillapps2.generalremotelib;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface AppCallback {
    void restartApp();

    void saveAppShortName();

    WeakReference<Activity> getActivityRef();

    RemoteApp getRemoteApp();

    int getNativeDrawerAdId();

    int getAppId();

    int getAppName();

    int getBannerId();

    int getInterId();

    int getRewardId();
}
