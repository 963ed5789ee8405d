// Stand-in for Huawei HMS Push's HmsMessageService (com.huawei.hms:push, not served): only the members the app
// calls, plus deliver(), this stand-in's own entry that hands a data message to the app's service (the one
// its manifest declares for com.huawei.push.action.MESSAGING_EVENT), as the vendor's push service would.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

    public static void deliver(Context context, String messageType, String data) {
        context.startService(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("message_type", messageType).putExtra("data", data));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("data")) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra("message_type"), intent.getStringExtra("data")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
