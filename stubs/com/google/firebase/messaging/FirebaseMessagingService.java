// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (p = onNewToken, q = onMessageSent).
// No message ever arrives on this device.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void p(String token) {
    }

    public void q(String messageId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
