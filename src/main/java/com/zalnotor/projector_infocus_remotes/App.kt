/*
 * Sets up the application process and serves as the shared host object that the remote library and
 * the embedded chat app reach through their wrapper interfaces. onCreate initializes the shared
 * prefs, analytics, multidex, the prefs manager and crash reporting. On devices above
 * JELLY_BEAN_MR2 it also builds and initializes the chat application. Config and prefs lookups for
 * both libraries resolve to the same RemoteConfigAdapter and AppSharedPrefs singletons. A routing
 * flag, set from outside through setRoutingDone, is what isReady reports.
 */
package com.zalnotor.projector_infocus_remotes

import android.app.Activity
import android.app.Service
import android.os.Build
import android.support.multidex.MultiDexApplication

import io.fabric.sdk.android.Fabric

import chat.rocket.android.app.RocketChatApplication
import chat.rocket.android.helper.ChatAppWrapper
import chat.rocket.android.helper.remoteconfig.ChatRemoteConfig
import chat.rocket.android.helper.sharedprefs.ChatSharedPrefsWrapper

import com.crashlytics.android.Crashlytics
import com.frillapps2.generalremotelib.RemoteAppWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnotor.projector_infocus_remotes.config.RemoteConfigAdapter
import com.zalnotor.projector_infocus_remotes.prefs.AppSharedPrefs

import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

/**
 * App instance class
 */
class App : MultiDexApplication(), ChatAppWrapper, RemoteAppWrapper, HasActivityInjector, HasServiceInjector {

    private lateinit var chatApp: RocketChatApplication
    /**
     * Starts false, so isReady answers false until some caller passes true to setRoutingDone.
     */
    private var routingDone = false
    private val timeoutMillis = 2000L

    private lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        getAppSharedPrefs().init(this)
        initAnalytics()
        initLibraries()

        // The chat app is built only above API 18; InitialRoutingActivity sends devices at or
        // below that level straight to MainActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            initChatApp()
        }
    }

    private fun initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(this)
    }

    private fun initChatApp() {
        chatApp = RocketChatApplication(this)
        chatApp.init()
    }

    private fun initLibraries() {
        // multidex
        android.support.multidex.MultiDex.install(this);

        com.frillapps2.generalremotelib.tools.prefs.PrefsManager.getInstance().init(this);

        // crash reporting, set up only once
        if (!Fabric.isInitialized()) {
            // The isInitialized check keeps the Crashlytics kit from being registered with Fabric
            // a second time.
            Fabric.with(
                this,
                Crashlytics()
            )
        }
    }

    /**
     * Both injectors read chatApp, which is assigned only in initChatApp, so they depend on the
     * SDK check in onCreate having passed.
     */
    override fun activityInjector(): AndroidInjector<Activity>? = chatApp.activityDispatchingAndroidInjector
    override fun serviceInjector(): AndroidInjector<Service>? = chatApp.serviceDispatchingAndroidInjector

    override fun getMainActivity(): Class<out MainActivity> = MainActivity::class.java
    override fun getBridgeActivity(): Class<out InitialRoutingActivity> = InitialRoutingActivity::class.java
    override fun isReady(): Boolean = routingDone
    override fun onAppForeground() {}
    override fun onAppBackground() {}
    override fun setRoutingDone(routingDone: Boolean) {
        this.routingDone = routingDone
    }

    override fun openChat( activity: Activity ) {
        // Passes false for isFirstOpenToPopular, unlike the launch routing, which relies on the
        // default of true.
        activity.startActivity(authIntentFirstOpen(activity, false))
    }

    /**
     * Both config getters hand back the one RemoteConfigAdapter singleton, typed to whichever
     * library interface asks.
     */
    override fun getRemoteConfig(): com.frillapps2.generalremotelib.tools.remoteconfig.RemoteConfigWrapper = getRemoteConfigAdapter()

    override fun getChatRemoteConfig(): ChatRemoteConfig = getRemoteConfigAdapter()
    private fun getRemoteConfigAdapter(): RemoteConfigAdapter = RemoteConfigAdapter.getInstance()
    private fun getAppSharedPrefs(): AppSharedPrefs = AppSharedPrefs.getInstance()
    /**
     * Chat prefs and remote-library prefs are both the single AppSharedPrefs instance that
     * onCreate initialized.
     */
    override fun getChatSharedPrefs(): ChatSharedPrefsWrapper = getAppSharedPrefs()
    override fun getSharedPrefs(): com.frillapps2.generalremotelib.tools.prefs.SharedPrefsWrapper = getAppSharedPrefs()

}
