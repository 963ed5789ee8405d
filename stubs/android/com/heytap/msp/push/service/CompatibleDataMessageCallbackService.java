// Stand-in for OPPO/Heytap Push's CompatibleDataMessageCallbackService (Heytap MSP push SDK, not served): only
// the member the app calls, plus deliver(), this stand-in's own entry that hands a data message to the app's
// service (the one its manifest declares for com.heytap.mcs.action.RECEIVE_MCS_MESSAGE), as the vendor's push
// service would.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    public static final String ACTION = "com.heytap.mcs.action.RECEIVE_MCS_MESSAGE";

    public static void deliver(Context context, String content) {
        context.startService(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("content", content));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("content")) {
            processMessage(this, new DataMessage(intent.getStringExtra("content")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
