/*
 * Drives MainActivity through Robolectric and checks what it leaves in events, preferences and
 * shadows. It covers first-start set-up, later starts, back handling, the remote commands it
 * forwards to the hub, the restart path, and the ids and names it gives its libraries. The hub's
 * work is seen only through EventLogger messages, so changing their wording breaks these
 * assertions.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.frillapps2.generalremotelib.remotes.RemoteObj;
import com.frillapps2.generalremotelib.tools.log.EventLogger;
import com.frillapps2.generalremotelib.tools.storage.AppPrefs;
import com.zalnotor.projector_infocus_remotes.prefs.AppSharedPrefs;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    @Test
    public void firstStartRunsSetupThenStartsTheRemote() {
        // The test expects the first-start check to read this feature and record internal IR as
        // present.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true);
        // setup() runs create, start, postCreate, resume and visible in turn, so the set-up path
        // and onResume have both run before the asserts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppPrefs.getInstance().isSetupDone());
        assertTrue(AppPrefs.getInstance().hasInternalIr());
        assertEquals(1, prefs().getInt("startupCount", 0));
        assertEvent("remote list shown");
        assertEvent("onResume");

        // The test expects onPause to record the activity's simple name as last closed, and
        // destroy to log onDestroy.
        controller.pause().stop().destroy();
        assertEvent("onPause");
        assertEquals("MainActivity", AppSharedPrefs.getInstance().getLastClosedActivity());
        assertEvent("onDestroy");
    }

    @Test
    public void laterStartSkipsTheSetupChecker() {
        // With setup done, the checker is skipped. No IR feature is declared here, so internal IR
        // staying true shows that nothing ran to overwrite it.
        AppPrefs.getInstance().setSetupDone(true);
        AppPrefs.getInstance().setInternalIr(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("the checker would have found no IR emitter", AppPrefs.getInstance().hasInternalIr());
        // A start that skips set-up still counts as one launch.
        assertEquals(1, prefs().getInt("startupCount", 0));
        assertEvent("remote list shown");
        // Uses an exact match and a count, since assertEvent's substring check cannot catch a
        // second resume.
        assertEquals("resumed once", 1, ShadowLog.getLogsForTag(EventLogger.TAG).stream().filter(log -> log.msg.equals("onResume")).count());
    }

    @Test
    public void backIsIgnoredBeforeSetupAndDefaultAfter() {
        // get() without setup only constructs the activity, with no lifecycle calls. The back
        // press must be ignored, and no remote manager exists yet.
        MainActivity unstarted = Robolectric.buildActivity(MainActivity.class).get();
        unstarted.onBackPressed();
        assertFalse(unstarted.isFinishing());
        assertNull(unstarted.getRemoteManager());

        // After setup the press reaches the back handler, which passes it to the default behaviour
        // and finishes the activity.
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        started.onBackPressed();
        assertTrue(started.isFinishing());
    }

    @Test
    public void remoteCommandsReachTheHub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getRemoteManager());
        // The logged messages embed this object's toString, so the expected strings are built from
        // the same instance.
        RemoteObj remote = new RemoteObj();
        main.openRemote(remote);
        main.selectRemote("projector-1");
        // The message names the remote selected and the one opened just before it, so the order
        // open, select, send matters; before any select the id would log as null.
        main.sendCommand("POWER");
        main.sendIrCommand("VOLUME_UP", "nec:0x10");
        main.showRemoteList();
        main.resetRemote();
        assertEvent("remote opened: " + remote);
        assertEvent("command POWER to projector-1 (" + remote + ")");
        assertEvent("ir command VOLUME_UP [nec:0x10] to projector-1");
        assertEvent("remote reset");
    }

    @Test
    public void restartSchedulesMainCountsAndExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This manager allows every permission but turns System.exit into a SecurityException.
        // That lets the test survive restartApp and read the exit status, and the old manager is
        // restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Taken before the call so the trigger time can be bounded from both sides.
        long before = System.currentTimeMillis();
        try {
            main.restartApp();
            fail("restartApp exits the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The restart alarm must fall 500 ms after the call. For example, with before=1000, the
        // call at 1003 and this check at 1010, a trigger of 1503 lies within 1500..1510.
        assertTrue(alarm.getTriggerAtMs() >= before + 500 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 500);
        assertEquals(MainActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue("Android 12+ refuses a PendingIntent that is neither mutable nor immutable", shadowOf(alarm.operation).isImmutable());
        assertEquals("app restarting", ShadowToast.getTextOfLatestToast());
        // The restart count kept in AppPrefs debug info reads 1 after the first restart.
        assertTrue(AppPrefs.getInstance().getDebugInfo().contains("restarts=1"));
    }

    @Test
    public void appTellsItsLibrariesItsIdsNamesAndState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner id is compared by its text; the other getters are compared as resource ids.
        assertEquals("banner-placeholder", main.getString(main.getBannerId()));
        assertEquals(R.string.interstitial_ad_unit_id, main.getInterId());
        assertEquals(R.string.reward_ad_unit_id, main.getRewardId());
        assertEquals(R.string.native_drawer_ad_unit_id, main.getNativeDrawerAdId());
        assertEquals(R.string.app_id, main.getAppId());
        assertEquals(R.string.app_name, main.getAppName());
        main.saveAppShortName();
        assertTrue(AppPrefs.getInstance().getDebugInfo().contains("app_short_name=Projector"));

        AppSharedPrefs names = AppSharedPrefs.getInstance();
        assertEquals("com.zalnotor.projector_infocus_remotes_saved_remotes", names.getSavedRemotesPrefsName());
        assertTrue(names.getRemotesSorterPrefsName().startsWith(names.getSharedPrefsName()));
        // Set through AppSharedPrefs and read through the chat prefs wrapper, which shows both
        // share one record.
        names.setLastClosedActivity("ChatRoomActivity");
        assertEquals("ChatRoomActivity", app().getChatSharedPrefs().getLastClosedActivity());

        // isReady follows the routing flag: false until setRoutingDone(true).
        assertFalse(app().isReady());
        app().setRoutingDone(true);
        assertTrue(app().isReady());
        // Identity, not equality: the activity must hand out the application object itself.
        assertTrue(main.getRemoteApp() == app());
    }
}
