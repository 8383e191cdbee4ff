/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that shows the
 * message body under the app name, with sound and vibration, and opens SingleActivity when tapped.
 * A process-wide counter supplies both the PendingIntent request code and the notification id and
 * then advances, so successive messages appear as separate notifications instead of replacing one
 * another.
 */
package ru.cyvarix.footballwcinfo.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pawegio.kandroid.d
import ru.cyvarix.footballwcinfo.R
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity

class NotificationService : FirebaseMessagingService() {

    companion object {
        /**
         * Shared by all instances and kept only in memory, so it starts again at 1 in a new
         * process.
         */
        var NOTIFICATION_ID: Int = 1
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        d("FCM onMessageReceived: ${remoteMessage?.notification?.body }")
        // When the message has no notification part the body is null, and the notification is
        // posted with no text.
        generateNotification(remoteMessage?.notification?.body)
    }

    private fun generateNotification(messageBody: String?) {
        val intent = Intent(this, SingleActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The notification id is the request code, so each notification has its own one-shot
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationBuilder = NotificationCompat.Builder(this, "football_app_channel_id")
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(0, 200, 1000, 200, 800, 200, 800, 200, 1200))
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Wrap the id counter around before it can overflow
        if (NOTIFICATION_ID > 1073741824) {
            NOTIFICATION_ID = 0
        }
        // Post-increment: id 5 is posted and the counter becomes 6; after the reset to 0, ids
        // start again from 0.
        notificationManager.notify(NOTIFICATION_ID++, notificationBuilder.build())
    }
}
