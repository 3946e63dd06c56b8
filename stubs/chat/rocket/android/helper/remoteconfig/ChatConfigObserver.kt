// Stand-in for the chat library: told when remote config values change.
package chat.rocket.android.helper.remoteconfig

interface ChatConfigObserver {
    fun remoteConfUpdated()
}
