// Stand-in for the chat library's sign-in screen: no chat server is reached. It reads the app's
// extras and opens the chat rooms when asked to open to the popular list.
package chat.rocket.android.authentication.ui

import android.content.Intent
import android.os.Bundle
import chat.rocket.android.crashreporter.CrashReporterActivity
import chat.rocket.android.main.ui.ChatRoomsActivity

class AuthenticationActivity : CrashReporterActivity() {
    var appName: String? = null
    var appId: String? = null
    var adBanner: String? = null
    var adInter: String? = null
    var adReward: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appName = intent.getStringExtra("appName")
        appId = intent.getStringExtra("appId")
        adBanner = intent.getStringExtra("adBanner")
        adInter = intent.getStringExtra("adInter")
        adReward = intent.getStringExtra("adReward")
        if (intent.getBooleanExtra("firstOpentoPopular", false)) {
            startActivity(Intent(this, ChatRoomsActivity::class.java))
        }
    }
}
