/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token goes to
 * PostPushNotificationsTokenUseCase on the injected CancelableMainScope rather than a scope tied
 * to the service, so the upload can continue after onNewToken returns. Each incoming message
 * becomes a system notification whose tap reopens the app through SplashActivity with the message
 * data attached.
 */
package com.jalverel.helpontour

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase

    @Inject
    lateinit var postPushNotificationsTokenScope: CancelableMainScope

    override fun onNewToken(token: String) {
        postPushNotificationsTokenScope.get().launch {
            postPushNotificationsTokenUseCase(token)
        }
    }

    // The data travels as String extras through SplashActivity to MainActivity, where NotificationHandler reads them.
    override fun onMessageReceived(message: RemoteMessage) {
        // NEW_TASK is required to start an activity from a service; CLEAR_TASK makes the tap
        // restart the task at the splash screen instead of stacking on screens already open.
        val intent = Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        message.data.forEach { (key, value) -> intent.putExtra(key, value) }
        // message.hashCode() is both the request code and the notification id, so distinct
        // messages keep separate PendingIntents and notifications.
        val pendingIntent = PendingIntent.getActivity(
            this, message.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name))
            .setContentText(message.notification?.body ?: message.data["body"])
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(message.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "push_notifications"
    }
}
