/*
 * Handles Firebase Cloud Messaging events for the app. When a new registration token arrives, it
 * sends the token with the stored user id to the server through Repository, but only when a usable
 * user id is saved. When a message arrives, it posts a high-priority system notification. The
 * title and body come from the message's notification payload, or from fixed defaults when the
 * message has none.
 */
package com.caldarel.teenxapp.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.Registration.Repository;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    Repository repository;
    SharedPreferences sharedPreferences;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // Get userId from shared preferences
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", "");

        // A new Repository is built on each token callback, and sendTokenToServer relies on it
        // being set first.
        repository = new Repository(this);

        // Send token to server only if userId is valid
        if (!userId.isEmpty() && userId.length() > 1) {
            sendTokenToServer(userId, token);
        }
    }

    private void sendTokenToServer(String userId, String token) {
        String url = "https://app.reportapp.example/UserApp/user_app/update_fcm_token.php";
        // Neither outcome of the upload changes anything in the app.
        repository.UpdateTokenAndVerify(token, userId, url, success -> {
        }, error -> {
            error.getStackTrace();
        });
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("RemoteMessageCall","Hi Tanvir Karim");

        String title = "Alert Hub";
        String body = "You have a new message";


        // Data-only messages keep the defaults. With a notification payload, the title or body may
        // be null if the payload lacks it.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();

        }

        showNotification(title,body);
    }


    private void showNotification(String title, String body) {
        String ChannelId = "isafe_channel";
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating one with an id that already exists keeps the
        // existing channel, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel ch = new NotificationChannel(ChannelId,"General",NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(ch);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,ChannelId)
                .setSmallIcon(R.drawable.isafebd).setContentTitle(title).setContentText(body).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH);

        // Casting the current millisecond time to int gives a different id on each call, so new
        // notifications stack rather than replace earlier ones.
        nm.notify((int)System.currentTimeMillis(),builder.build());
    }
}
