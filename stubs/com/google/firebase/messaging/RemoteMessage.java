/*
 * Stand-in for Firebase Cloud Messaging (see FirebaseMessagingService.java).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * A received push. Its notification part is there only when the data has a notification body.
 */
public class RemoteMessage {
    public static final String NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        return data.containsKey(NOTIFICATION_BODY) ? new Notification(data.getString(NOTIFICATION_BODY)) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
