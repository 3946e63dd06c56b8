// Stand-in for the chat library: the remote config values that it reads.
package chat.rocket.android.helper.remoteconfig

interface ChatRemoteConfig {
    fun setChatObserver(chatConfigObserver: ChatConfigObserver)
    fun chatWindowMultiplyBy(): Double
    fun chatInterIdleTimeMillisMin(): Int
    fun chatInterIdleTimeMillisMax(): Int
}
