/*
 * Hosts the Flutter UI and answers two method channels from Dart. The "flavor" channel reports a
 * fixed build name or closes the app. The "notification" channel posts a local notification
 * through showNotification, which first creates the channel and then posts to the same channelId.
 */
package com.prirelia.live

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    private val logTag = "PrireLia_native"
    private val channelId = "1"
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flavor")
            .setMethodCallHandler { call, result ->
                Log.d(logTag, "configureFlutterEngine: ${call.method}")
                // EXITAPP closes this activity and every activity below it in the task, and no
                // result goes back to Dart.
                if (call.method == "EXITAPP") {
                    finishAffinity()
                } else {
                    // Any other method name gets the fixed flavor string.
                    result.success("live")
                }
            }

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "notification")
            .setMethodCallHandler { call, result ->
                if (call.method == "notify") {
                    // A missing title or subtitle argument arrives as null and is passed on
                    // unchanged.
                    showNotification(call.argument("title"), call.argument("subtitle"))
                    result.success(null)
                }
            }
    }

    private fun createChannel() {
        val name = "My Channel"
        val description = "My Notification Channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance).apply {
            setDescription(description)
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(title: String?, body: String?) {
        // This runs before every notification; creating a channel again with an existing ID does
        // not reset settings the user has changed.
        createChannel()
        // Tapping the notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification: Notification =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.tradefair_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

        val notificationManager = NotificationManagerCompat.from(this)
        // The fixed ID 1 makes each new notification replace the one still shown, so at most one
        // is visible.
        notificationManager.notify(1, notification)
    }
}
