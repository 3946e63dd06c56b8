// Stand-in for the chat library's base activity, which reports crashes: a plain open activity.
package chat.rocket.android.crashreporter

import android.app.Activity

open class CrashReporterActivity : Activity()
