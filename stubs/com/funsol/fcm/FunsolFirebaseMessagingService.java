// Stand-in for the Funsol library's FunsolFirebaseMessagingService: the push service, which nothing starts here.
package com.funsol.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FunsolFirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
