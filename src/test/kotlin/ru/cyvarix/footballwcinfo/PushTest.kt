/*
 * Checks the two push services through their manifest entries. deliver() looks up the service
 * registered for an intent action, builds it under Robolectric and starts it with that intent. One
 * test sends two message intents and inspects the posted notifications; the other sends a token
 * refresh and looks for the log line.
 */
package ru.cyvarix.footballwcinfo

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.cyvarix.footballwcinfo.ui.activity.SingleActivity
import ru.cyvarix.footballwcinfo.util.GettingDeviceTokenService
import ru.cyvarix.footballwcinfo.util.NotificationService

class PushTest : AppTest() {

    /** Starts the service the manifest registers for the action, as the push stand-in delivers it. */
    private fun deliver(intent: Intent) {
        // Setting the package limits resolution to this app's services; !! fails if none is
        // registered for the action.
        val service = app.packageManager.resolveService(Intent(intent).setPackage(app.packageName), 0)!!.serviceInfo.name
        // The resolved class name is loaded and cast to a Service class, then built with the
        // intent and created.
        val controller = Robolectric.buildService(Class.forName(service) as Class<android.app.Service>, intent).create()
        // Calls onStartCommand with flags 0 and start id 1.
        controller.startCommand(0, 1)
    }

    @Test
    fun messagePostsANotificationThatOpensTheApp() {
        // The notification body is the only extra set on each message.
        deliver(Intent(FirebaseMessagingService.ACTION).putExtra(RemoteMessage.NOTIFICATION_BODY, "Goal!"))
        deliver(Intent(FirebaseMessagingService.ACTION).putExtra(RemoteMessage.NOTIFICATION_BODY, "Full time"))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // One notification per message, in delivery order, with the body as content text.
        assertEquals(listOf("Goal!", "Full time"), notifications.map { shadowOf(it).contentText.toString() })
        // The title is the app name.
        assertEquals(app.getString(R.string.app_name), shadowOf(notifications[0]).contentTitle)
        // The content intent targets SingleActivity.
        assertEquals(SingleActivity::class.java.name, shadowOf(notifications[0].contentIntent).savedIntent.component!!.className)
        notifications.forEach { it.contentIntent.send() } // each one opens the app
        // The messaging action resolves to NotificationService.
        assertEquals(NotificationService::class.java, Class.forName(app.packageManager.resolveService(
            Intent(FirebaseMessagingService.ACTION).setPackage(app.packageName), 0)!!.serviceInfo.name))
    }

    @Test
    fun tokenRefreshLogsTheToken() {
        deliver(Intent(FirebaseInstanceIdService.ACTION))
        // The log line carries the token as FirebaseInstanceId reports it.
        assertTrue(ShadowLog.getLogs().any { it.msg == "Refreshed token: ${FirebaseInstanceId.getInstance().token}" })
        assertEquals(GettingDeviceTokenService::class.java.name, app.packageManager.resolveService(
            Intent(FirebaseInstanceIdService.ACTION).setPackage(app.packageName), 0)!!.serviceInfo.name)
    }
}
