// Stand-in for the Freshchat SDK, not served: it knows its pushes by their data and shows their message.
package com.freshchat.consumer.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * Matches data source freshchat, posting each body on a fixed channel under the message id's hash.
 */
object Freshchat {
    fun isFreshchatNotification(message: RemoteMessage) = message.data["source"] == "freshchat"

    fun handleFcmMessage(context: Context, message: RemoteMessage) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("freshchat", "Chat", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, "freshchat")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentText(message.data["body"])
            .build()
        manager.notify(message.messageId.hashCode(), notification)
    }
}
