// Stand-in for the chat library: what it asks of the application.
package chat.rocket.android.helper

import chat.rocket.android.helper.remoteconfig.ChatRemoteConfig
import chat.rocket.android.helper.sharedprefs.ChatSharedPrefsWrapper

interface ChatAppWrapper {
    fun getChatRemoteConfig(): ChatRemoteConfig
    fun getChatSharedPrefs(): ChatSharedPrefsWrapper
}
