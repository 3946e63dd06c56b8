// Stand-in for the chat library's rooms list screen: it records itself as the last closed activity when it stops.
package chat.rocket.android.main.ui

import chat.rocket.android.crashreporter.CrashReporterActivity
import chat.rocket.android.helper.ChatAppWrapper

class ChatRoomsActivity : CrashReporterActivity() {
    override fun onStop() {
        (application as ChatAppWrapper).getChatSharedPrefs().setLastClosedActivity(javaClass.simpleName)
        super.onStop()
    }
}
