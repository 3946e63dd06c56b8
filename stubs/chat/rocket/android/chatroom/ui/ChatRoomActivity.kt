// Stand-in for the chat library's room screen: it records itself as the last closed activity when it stops.
package chat.rocket.android.chatroom.ui

import chat.rocket.android.crashreporter.CrashReporterActivity
import chat.rocket.android.helper.ChatAppWrapper

class ChatRoomActivity : CrashReporterActivity() {
    override fun onStop() {
        (application as ChatAppWrapper).getChatSharedPrefs().setLastClosedActivity(javaClass.simpleName)
        super.onStop()
    }
}
