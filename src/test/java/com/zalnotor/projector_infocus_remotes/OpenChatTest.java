/*
 * Checks the two ways MainActivity reaches the chat sign-in screen. App.openChat sends
 * firstOpentoPopular as false, so sign-in starts nothing further. startAuth leads on to the rooms
 * list and passes the app's name, id and chat ad unit ids. Each started intent is replayed into a
 * real AuthenticationActivity, so the extras are read the way that screen reads them.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.main.ui.ChatRoomsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OpenChatTest extends AppTestBase {
    @Test
    public void appOpensChatWithoutPopularAndMainScreenWithIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        app().openChat(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With a default of true, this fails if the extra is absent, so it must be present and
        // false.
        assertFalse(intent.getBooleanExtra("firstOpentoPopular", true));
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        assertNull("no popular list", shadowOf(auth).getNextStartedActivity());

        main.startAuth();
        intent = shadowOf(main).getNextStartedActivity();
        auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // startAuth's intent is expected to carry firstOpentoPopular as true, which makes sign-in
        // start ChatRoomsActivity.
        assertEquals(ChatRoomsActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.app_name), auth.getAppName());
        assertEquals(main.getString(R.string.app_id), auth.getAppId());
        assertEquals(main.getString(R.string.banner_chat_ad_unit_id), auth.getAdBanner());
        assertEquals(main.getString(R.string.interstitial_chat_ad_unit_id), auth.getAdInter());
        assertEquals(main.getString(R.string.reward_ad_unit_id), auth.getAdReward());
    }
}
