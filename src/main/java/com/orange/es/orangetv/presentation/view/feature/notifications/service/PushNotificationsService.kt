/*
 * Shows incoming push notifications and registers new push tokens. onMessageReceived ignores
 * messages without a notification payload. For the rest, it makes sure a channel exists, using the
 * message's channel id or else the package name, then posts an auto-cancelling notification with
 * the payload's title and body. onNewToken gets RegisterPushTokenUseCase from the Koin scope and
 * runs it with the token and package name.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.orange.es.orangetv.presentation.view.feature.notifications.service

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import org.koin.android.ext.android.getKoinScope
import app.playback.RegisterPushTokenUseCase

class PushNotificationsService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.notNull { notification ->
            // From Android 8 a notification is posted only on a channel the app has created.
            val channelId = notification.channelId ?: packageName
            // Calling this again for an existing channel id does not add a second channel, so
            // running it on every message is harmless.
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build()
            )
            val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(applicationInfo.icon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
            // Messages with equal ids replace each other's notification. A null messageId hashes
            // to 0, so all such messages share one slot.
            NotificationManagerCompat.from(this).notify(remoteMessage.messageId.hashCode(), builder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // getKoinScope is the Koin internal API that the file-level OptIn covers.
        getKoinScope().get<RegisterPushTokenUseCase>().execute(
            scope = null,
            params = RegisterPushTokenUseCase.Params(
                token = token,
                packageId = packageName
            )
        )
    }
}
