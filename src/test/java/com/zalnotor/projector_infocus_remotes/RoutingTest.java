/*
 * Checks InitialRoutingActivity, which finishes at once and starts a screen chosen by the last
 * closed activity name in AppSharedPrefs. That screen is MainActivity for the main screen, an
 * empty name or names such as SettingsActivity. Chat screens and PushManager lead to the chat
 * sign-in screen, with firstOpentoPopular true only after the rooms list. At API 18 and below
 * MainActivity opens regardless of the name. launch() returns the intent the router started;
 * routeFrom() sets the name first.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.main.ui.ChatRoomsActivity;

import com.zalnotor.projector_infocus_remotes.prefs.AppSharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class RoutingTest extends AppTestBase {
    private Intent launch() {
        Activity router = Robolectric.buildActivity(InitialRoutingActivity.class).setup().get();
        // The router must finish right after routing, so the started screen replaces it.
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    private Intent routeFrom(String lastClosedActivity) {
        AppSharedPrefs.getInstance().setLastClosedActivity(lastClosedActivity);
        return launch();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void stoppedScreenIsReopenedOnNextLaunch() {
        // Pause then stop records the screen as last closed. The three runs chain, each launch
        // reading the name the previous stop wrote.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertOpens(MainActivity.class, launch());

        Robolectric.buildActivity(ChatRoomsActivity.class).setup().pause().stop();
        Intent intent = launch();
        assertOpens(AuthenticationActivity.class, intent);
        assertTrue(intent.getBooleanExtra("firstOpentoPopular", false));

        Robolectric.buildActivity(ChatRoomActivity.class).setup().pause().stop();
        intent = launch();
        assertOpens(AuthenticationActivity.class, intent);
        // After a single room, sign-in gets no extra, so it does not jump to the rooms list.
        assertFalse(intent.hasExtra("firstOpentoPopular"));
    }

    @Test
    public void routingTable() {
        assertOpens(MainActivity.class, routeFrom(""));
        assertOpens(MainActivity.class, routeFrom("SettingsActivity"));
        Intent push = routeFrom("PushManager");
        assertOpens(AuthenticationActivity.class, push);
        assertFalse(push.hasExtra("firstOpentoPopular"));
        // Routed intents carry the app name that the sign-in screen reads.
        assertEquals(app().getString(R.string.app_name), push.getStringExtra("appName"));

        AppSharedPrefs.getInstance().setLastClosedActivity("MainActivity");
        Activity router = Robolectric.buildActivity(InitialRoutingActivity.class).setup().get();
        // Routing to main asks for the open_imm enter and exit animations instead of the default
        // transition.
        assertEquals(R.anim.open_imm_enter, shadowOf(router).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.open_imm_exit, shadowOf(router).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void atApi18AndBelowRoutingAlwaysOpensMain() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set by reflection to API 18; the finally block restores the real level for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN_MR2);
        try {
            assertOpens(MainActivity.class, routeFrom("ChatRoomsActivity"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
