/*
 * Serves as a launch router with no screen of its own. onCreate reads the simple class name of the
 * last closed activity from AppSharedPrefs. It picks an intent from that name and starts it,
 * applies a transition keyed on the same name, then finishes itself so it does not stay on the
 * back stack.
 */
package com.zalnotor.projector_infocus_remotes

import android.os.Build
import android.os.Bundle

import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.crashreporter.CrashReporterActivity
import chat.rocket.android.main.ui.ChatRoomsActivity
import chat.rocket.android.push.PushManager

import com.zalnotor.projector_infocus_remotes.prefs.AppSharedPrefs

/**
 * An instance of this activity serves as a initial routing activity.
 */
class InitialRoutingActivity : CrashReporterActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        routeToLastActivity()
    }

    private fun routeToLastActivity() {
        val lastClosedActivity = AppSharedPrefs.getInstance().getLastClosedActivity()
        // The first matching branch wins. Devices at API 18 or below always get MainActivity. Any
        // unrecognized name, including an empty one, also falls through to MainActivity.
        var nextActivity = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 -> mainIntent(this)
            lastClosedActivity == MainActivity::class.java.simpleName -> mainIntent(this)
            lastClosedActivity == ChatRoomsActivity::class.java.simpleName -> authIntentFirstOpen(this)
            // Compares against the simple name of PushManager.javaClass. Like ChatRoomActivity, it
            // opens authentication without the first-open extra.
            lastClosedActivity == PushManager.javaClass.simpleName -> authIntent(this)
            lastClosedActivity == ChatRoomActivity::class.java.simpleName -> authIntent(this)
            else -> mainIntent(this)
        }

        startActivity(nextActivity)
        // Runs right after startActivity so that the override applies to the transition just
        // started.
        applyTransition(lastClosedActivity)
        finish()
    }

    private fun applyTransition(lastClosedActivity: String) {
        when {
            // Only a return to MainActivity gets custom animations; the other listed names, and
            // unlisted ones, keep the default transition.
            lastClosedActivity == MainActivity::class.java.simpleName -> overridePendingTransition(R.anim.open_imm_enter, R.anim.open_imm_exit)
            lastClosedActivity == ChatRoomsActivity::class.java.simpleName -> { }
            lastClosedActivity == PushManager.javaClass.simpleName -> { }
            lastClosedActivity == ChatRoomActivity::class.java.simpleName -> { }
        }
    }
}
