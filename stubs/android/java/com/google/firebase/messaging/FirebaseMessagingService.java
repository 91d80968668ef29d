// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service whose two callbacks a run calls
// in the push service's place; no Google server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    public void onNewToken(@NonNull String token) {
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
