package com.galvinia.soltenor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started while the camera app is in front on the app's behalf and stopped when it returns (or at the
 * next start), so the app's process counts as busy and is kept until the result comes back.
 */
public class CameraActiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
