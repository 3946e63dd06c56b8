/*
 * Builds the intents that InitialRoutingActivity and App use to open MainActivity or the chat's
 * AuthenticationActivity. Both authentication variants attach the app's name, id and ad unit ids
 * from string resources. Only authIntentFirstOpen adds the boolean extra that marks a first open
 * to popular.
 */
package com.zalnotor.projector_infocus_remotes

import android.app.Activity
import android.content.Intent

import chat.rocket.android.authentication.ui.AuthenticationActivity

fun mainIntent(activity: Activity): Intent = Intent(activity, MainActivity::class.java)

/**
 * Unlike authIntentFirstOpen, this intent carries no firstOpentoPopular extra at all.
 */
fun authIntent(activity: Activity): Intent {
    val authIntent = Intent(activity, AuthenticationActivity::class.java)
    putAppExtras(activity, authIntent)
    return authIntent
}

fun authIntentFirstOpen(activity: Activity, isFirstOpenToPopular: Boolean = true): Intent {
    val authIntent = Intent(activity, AuthenticationActivity::class.java)
    // This key string must match, exactly, the key AuthenticationActivity reads.
    authIntent.putExtra("firstOpentoPopular", isFirstOpenToPopular)
    putAppExtras(activity, authIntent)
    return authIntent
}

private fun putAppExtras(activity: Activity, authIntent: Intent) {
    // putExtra returns the same Intent, so the chain writes all five extras onto the caller's
    // intent.
    authIntent
        .putExtra("appName", activity.getString(R.string.app_name))
        .putExtra("appId", activity.getString(R.string.app_id))
        .putExtra("adBanner", activity.getString(R.string.banner_chat_ad_unit_id))
        .putExtra("adInter", activity.getString(R.string.interstitial_chat_ad_unit_id))
        .putExtra("adReward", activity.getString(R.string.reward_ad_unit_id))
}
