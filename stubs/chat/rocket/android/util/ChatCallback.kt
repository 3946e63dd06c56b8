// Stand-in for the chat library: how it asks the host screen to open the chat.
package chat.rocket.android.util

interface ChatCallback {
    fun startAuth()
}
