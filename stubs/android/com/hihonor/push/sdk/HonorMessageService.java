// Stand-in for Honor Push's HonorMessageService (com.hihonor.mcs:push, not served): only the members the app
// calls. It gets the token from the client stand-in's auto-init (onNewToken) and, through deliver(), this
// stand-in's own entry, a data message for the app's service (the one its manifest declares for
// com.hihonor.push.action.MESSAGING_EVENT), as the vendor's push service would hand them in.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static final String ACTION = "com.hihonor.push.action.MESSAGING_EVENT";

    public static void deliver(Context context, String data) {
        context.startService(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("data", data));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.hasExtra("data")) {
            onMessageReceived(new HonorPushDataMsg(intent.getStringExtra("data")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
