// Stand-in for the chat library's application part: real dispatching injectors with no bindings,
// and a config observer that logs each update.
package chat.rocket.android.app

import android.app.Activity
import android.app.Service
import android.util.Log
import chat.rocket.android.helper.ChatAppWrapper
import chat.rocket.android.helper.remoteconfig.ChatConfigObserver
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

class RocketChatApplication(private val app: ChatAppWrapper) : ChatConfigObserver {
    val activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity> =
        DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    val serviceDispatchingAndroidInjector: DispatchingAndroidInjector<Service> =
        DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())

    fun init() {
        app.getChatRemoteConfig().setChatObserver(this)
    }

    override fun remoteConfUpdated() {
        Log.i("RocketChatApplication", "chat config updated")
    }
}
