// Stand-in for Firebase Cloud Messaging's RemoteMessage: read from the Bundle the push service hands over
// (notification part under "gcm.notification.title" and "gcm.notification.body").
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        if (!bundle.containsKey("gcm.notification.title") && !bundle.containsKey("gcm.notification.body")) return null;
        return new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    /**
     * Title and body only, while Firebase's also carries icon, image and channel.
     */
    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
