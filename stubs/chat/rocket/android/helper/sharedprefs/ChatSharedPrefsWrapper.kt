// Stand-in for the chat library: the preference names and records it asks of the app.
package chat.rocket.android.helper.sharedprefs

interface ChatSharedPrefsWrapper {
    fun getEmojiSharedPrefsName(): String
    fun getRocketChatSharedPrefsName(): String
    fun getLastClosedActivity(): String
    fun setLastClosedActivity(lastClosedActivity: String)
}
