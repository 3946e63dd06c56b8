// Stand-in for the remote-control library: the app's preference files and keys.
package com.frillapps2.generalremotelib.tools.sharedprefs;

import android.content.Context;

import com.frillapps2.generalremotelib.tools.prefs.SharedPrefsWrapper;

public interface SharedPrefsNamesProvider extends SharedPrefsWrapper {
    void init(Context context);

    String isUserPremiumKey();

    String getSavedRemotesPrefsName();

    String getRemotesSorterPrefsName();

    String getLastClosedActivity();
}
