// Stand-in for the remote-control library: its flags, kept in the preferences that PrefsManager opened.
package com.frillapps2.generalremotelib.tools.storage;

import android.content.SharedPreferences;

import com.frillapps2.generalremotelib.tools.prefs.PrefsManager;

import java.util.TreeMap;

public class AppPrefs {
    public static final String CONFIG_REFRESH_FORCED = "config_refresh_forced";
    public static final String CONFIG_CACHE_ALLOWED = "config_cache_allowed";
    private static final String SETUP_DONE = "setup_done";
    private static final String APP_SHORT_NAME = "app_short_name";
    private static final String RESTARTS = "restarts";

    private static AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) instance = new AppPrefs();
        return instance;
    }

    private SharedPreferences prefs() {
        return PrefsManager.getInstance().getPrefs();
    }

    private void count(String key) {
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    public boolean isSetupDone() {
        return prefs().getBoolean(SETUP_DONE, false);
    }

    public void setSetupDone(boolean setupDone) {
        prefs().edit().putBoolean(SETUP_DONE, setupDone).apply();
    }

    public void setAppStarted(boolean started) {
        if (started) count(PrefsManager.getInstance().getNames().getAppStartupCountKey());
    }

    public boolean hasInternalIr() {
        return prefs().getBoolean(PrefsManager.getInstance().getNames().isInternalEmitterDefinedKey(), false);
    }

    public void setInternalIr(boolean internalIr) {
        prefs().edit().putBoolean(PrefsManager.getInstance().getNames().isInternalEmitterDefinedKey(), internalIr).apply();
    }

    public void setAppShortName(String appShortName) {
        prefs().edit().putString(APP_SHORT_NAME, appShortName).apply();
    }

    public void onAppRestart() {
        count(RESTARTS);
    }

    public boolean isConfigRefreshForced() {
        return prefs().getBoolean(CONFIG_REFRESH_FORCED, false);
    }

    public boolean isConfigCacheAllowed() {
        return prefs().getBoolean(CONFIG_CACHE_ALLOWED, true);
    }

    /** Every stored flag, for crash reports. */
    public String getDebugInfo() {
        return "AppPrefs " + new TreeMap<>(prefs().getAll());
    }
}
