// Stand-in for the remote-control library: opens the preferences file that the app names.
package com.frillapps2.generalremotelib.tools.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.frillapps2.generalremotelib.RemoteApp;

public class PrefsManager {
    private static PrefsManager instance;
    private SharedPreferences prefs;
    private SharedPrefsWrapper names;

    public static PrefsManager getInstance() {
        if (instance == null) instance = new PrefsManager();
        return instance;
    }

    public void init(Context context) {
        names = ((RemoteApp) context.getApplicationContext()).getSharedPrefs();
        prefs = context.getSharedPreferences(names.getSharedPrefsName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public SharedPrefsWrapper getNames() {
        return names;
    }
}
