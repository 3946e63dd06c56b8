// Stand-in for the remote-control library: the preference names and records it asks of the app.
package com.frillapps2.generalremotelib.tools.prefs;

public interface SharedPrefsWrapper {
    String getSharedPrefsName();

    String getAppStartupCountKey();

    String isInternalEmitterDefinedKey();

    void setLastClosedActivity(String lastClosedActivity);
}
