// Stand-in for the chat library's push notification manager: no push service is reached here.
package chat.rocket.android.push

object PushManager
