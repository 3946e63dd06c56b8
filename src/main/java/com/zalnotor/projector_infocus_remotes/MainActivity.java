/*
 * Hosts the remote-control screen as a thin shell over RemoteHub: onCreate runs a setup check, and
 * the hub and its lifecycle handlers are built only once setup is complete. Each lifecycle
 * callback forwards to its handler when that handler exists, so events that arrive before setup
 * finishes are dropped. Requests from the chat, app and fragment layers go straight to the hub.
 * The remaining overrides hand back resource ids, the application object and a weak activity
 * reference. restartApp ends the process and relies on a scheduled alarm to launch this activity
 * again.
 */
package com.zalnotor.projector_infocus_remotes;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import chat.rocket.android.util.ChatCallback;

import com.frillapps2.generalremotelib.AppCallback;
import com.frillapps2.generalremotelib.RemoteApp;
import com.frillapps2.generalremotelib.RemoteHub;
import com.frillapps2.generalremotelib.frags.FragmentCallback;
import com.frillapps2.generalremotelib.lifecycle.BackPressHandler;
import com.frillapps2.generalremotelib.lifecycle.DestroyHandler;
import com.frillapps2.generalremotelib.lifecycle.PauseHandler;
import com.frillapps2.generalremotelib.lifecycle.ResumeHandler;
import com.frillapps2.generalremotelib.lifecycle.StartupHandler;
import com.frillapps2.generalremotelib.lifecycle.StopHandler;
import com.frillapps2.generalremotelib.remotes.RemoteObj;
import com.frillapps2.generalremotelib.tools.log.EventLogger;
import com.frillapps2.generalremotelib.tools.setup.SetupCallback;
import com.frillapps2.generalremotelib.tools.setup.SetupChecker;
import com.frillapps2.generalremotelib.tools.storage.AppPrefs;
import com.threeplay.remotemanager.RemoteManager;

import java.lang.ref.WeakReference;

public class MainActivity extends FragmentActivity implements ChatCallback, AppCallback, BackPressHandler.Callback,
        FragmentCallback, SetupCallback {
    private RemoteHub hub;
    private BackPressHandler backHandler;
    private ResumeHandler resumeHandler;
    private PauseHandler pauseHandler;
    private DestroyHandler destroyHandler;
    private StopHandler stopHandler;
    private StartupHandler startupHandler;
    /**
     * True when the activity was recreated from a saved Bundle; it is kept in a field because
     * setup can finish later, and initRemote then passes it to the RemoteHub constructor.
     */
    private boolean restoredFromState;
    /**
     * True between onResume and onPause, so onSetupComplete can tell whether the resume callback
     * came while the handlers did not exist yet.
     */
    private boolean resumed;
    /**
     * Created on the first check and reused when onSetupRetry runs the check again.
     */
    private SetupChecker setupChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        restoredFromState = savedInstanceState != null;
        checkAndStart();
    }

    @Override
    public void onSetupComplete() {
        AppPrefs.getInstance().setAppStarted(true);
        initRemote(restoredFromState);
        startupHandler = new StartupHandler(hub);
        startupHandler.start();

        // Setup may finish after the activity was already resumed, when the handlers did not exist
        // yet: the resume handler is then called by hand. Otherwise the real onResume still comes.
        if (resumed)
            resumeHandler.onResume();
    }

    @Override
    public void onSetupRetry() {
        checkAndStart();
    }

    /**
     * When setup is not done, the outcome comes back through onSetupComplete or onSetupRetry;
     * otherwise completion runs at once, so on a normal launch the hub and handlers exist before
     * the first onResume.
     */
    private void checkAndStart() {
        if (!AppPrefs.getInstance().isSetupDone()) {
            if (setupChecker == null)
                setupChecker = new SetupChecker(this, this);
            setupChecker.check();
        } else {
            onSetupComplete();
        }
    }

    private void initRemote(boolean restoredFromState) {
        hub = new RemoteHub(this, restoredFromState);
        initHandlers();
    }

    private void initHandlers() {
        resumeHandler = new ResumeHandler(hub);
        backHandler = new BackPressHandler(hub, this);
        pauseHandler = new PauseHandler(hub);
        destroyHandler = new DestroyHandler();
        stopHandler = new StopHandler(hub);
    }

    @Override
    protected void onResume() {
        Log.i("bug", "main activity onResume");
        // Null until setup completes; a resume that comes earlier is replayed by onSetupComplete
        // through the resumed flag.
        if (resumeHandler != null)
            resumeHandler.onResume();
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i("bug", "main activity onPause");
        if (pauseHandler != null)
            pauseHandler.onPause();
        // Cleared so that setup finishing while the activity is paused does not call the resume
        // handler.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i("bug", "main activity onStop: ");
        if (stopHandler != null) stopHandler.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("bug", "main activity onDestroy");
        // DestroyHandler, unlike the other handlers, is built without the hub.
        if (destroyHandler != null) destroyHandler.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Before setup completes backHandler is null and the press is ignored entirely; the
        // framework's default back behaviour runs only when BackPressHandler calls
        // onDefaultBackPressed.
        if (backHandler != null) backHandler.onBackPressed();
    }

    @Override
    public void onDefaultBackPressed() {
        // Called back by BackPressHandler when it does not consume the press, to run the normal
        // FragmentActivity handling.
        super.onBackPressed();
    }

    @Override
    public void showRemoteList() {
        // This forward and the ones below dereference hub directly, so they may only be called
        // after onSetupComplete has created it.
        hub.showRemoteList();
    }

    @Override
    public void sendCommand(String command) {
        hub.sendCommand(command, null);
    }

    @Override
    public void sendIrCommand(String command, String irObj) {
        hub.sendIrCommand(command, irObj, null);
    }

    @Override
    public void openRemote(RemoteObj remote) {
        hub.openRemote(remote);
    }

    @Override
    public void selectRemote(String remoteId) {
        hub.selectRemote(remoteId);
    }

    @Override
    public RemoteManager getRemoteManager() {
        // Unlike the other forwards, this one can be called before setup and returns null in that
        // case.
        return hub != null ? hub.getRemoteManager() : null;
    }

    @Override
    public void resetRemote() {
        hub.resetRemote();
    }

    @Override
    public void restartApp() {
        EventLogger.log("APP RESTARTED");
        // schedule a relaunch shortly after the process exits
        Intent i = new Intent(this, MainActivity.class);
        // The alarm fires 500 ms after the current wall-clock time, so the relaunch comes through
        // this PendingIntent rather than from this process, which System.exit(0) ends below.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 123456, i, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pendingIntent);
        Toast.makeText(this, "app restarting", Toast.LENGTH_LONG).show();
        // AppPrefs is told about the restart before the exit, since nothing after System.exit
        // runs.
        if (AppPrefs.getInstance() != null) AppPrefs.getInstance().onAppRestart();
        System.exit(0);
    }

    @Override
    public void saveAppShortName() {
        AppPrefs.getInstance().setAppShortName(getResources().getString(R.string.app_short_name));
    }

    @Override
    public WeakReference<Activity> getActivityRef() {
        // A fresh WeakReference on each call, so callers that hold it do not keep the activity
        // from being collected.
        return new WeakReference<>(this);
    }

    @Override
    public void startAuth() {
        startActivity(RouteIntentsKt.authIntentFirstOpen(this, true));
    }

    @Override
    public RemoteApp getRemoteApp() {
        // The cast assumes the application object is an App; any other application class throws
        // ClassCastException here.
        return (App) getApplication();
    }

    @Override
    public int getNativeDrawerAdId() {
        // Returns the string resource id, not the ad unit text, and callers must resolve it with
        // getString; the same holds for each id getter below.
        return R.string.native_drawer_ad_unit_id;
    }

    @Override
    public int getAppId() {
        return R.string.app_id;
    }

    @Override
    public int getAppName() {
        return R.string.app_name;
    }

    @Override
    public int getBannerId() {
        return R.string.banner_ad_unit_id;
    }

    @Override
    public int getInterId() {
        return R.string.interstitial_ad_unit_id;
    }

    @Override
    public int getRewardId() {
        return R.string.reward_ad_unit_id;
    }
}
