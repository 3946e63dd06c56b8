/*
 * Supplies the app's shared-preferences file names and key strings to two library interfaces, and
 * stores which activity was closed last. Callers use one lazily created instance. init must run
 * before the last-closed-activity getter or setter, because both read the static preferences field
 * that init assigns. Every file name is built from the application id, with a fixed suffix for
 * each extra file.
 */
package com.zalnotor.projector_infocus_remotes.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import chat.rocket.android.helper.sharedprefs.ChatSharedPrefsWrapper;
import com.frillapps2.generalremotelib.tools.sharedprefs.SharedPrefsNamesProvider;

public class AppSharedPrefs implements ChatSharedPrefsWrapper, SharedPrefsNamesProvider {
    private static AppSharedPrefs instance;
    /**
     * Static, so it is shared through the single instance and stays null until init assigns it.
     */
    private static SharedPreferences preferences;
    private AppSharedPrefs() {}
    public static AppSharedPrefs getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) instance = new AppSharedPrefs();
        return instance;
    }

    @Override
    public void init(Context context) {
        // The main file is named by the bare application id, which is also the prefix of the other
        // file names below.
        preferences = context.getSharedPreferences(getSharedPrefsName(), Context.MODE_PRIVATE);
    }


    @Override
    public String getAppStartupCountKey() { return "startupCount"; }
    @Override
    public String isInternalEmitterDefinedKey() { return "emitterDefined"; }
    @Override
    public String isUserPremiumKey() { return "premium_user"; }

    @Override
    public String getSharedPrefsName() {
        return BuildInfo.Companion.getApplicationId();
    }

    @Override
    public String getSavedRemotesPrefsName() {
        return BuildInfo.Companion.getApplicationId() + "_saved_remotes";
    }

    @Override
    public String getRemotesSorterPrefsName() {
        return BuildInfo.Companion.getApplicationId() + "_remotes_sorter";
    }

    @Override
    public String getEmojiSharedPrefsName() {
        return BuildInfo.Companion.getApplicationId() + "_chat_emoji";
    }

    @Override
    public String getRocketChatSharedPrefsName() {
        return BuildInfo.Companion.getApplicationId() + "_chat_rocket";
    }

    @Override
    public String getLastClosedActivity() {
        // Returns an empty string when no value has been stored yet.
        return preferences.getString("last_closed_activity","");
    }

    @Override
    public void setLastClosedActivity(String lastClosedActivity) {
        // apply writes to disk in the background, but getLastClosedActivity sees the new value at
        // once.
        preferences.edit().putString("last_closed_activity",lastClosedActivity).apply();
    }
}
