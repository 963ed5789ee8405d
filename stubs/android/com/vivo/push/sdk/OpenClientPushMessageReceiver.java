// Stand-in for vivo Push's OpenClientPushMessageReceiver (vivo push SDK, not served): only the members the app
// calls. It hands the app's receiver (the one its manifest declares for com.vivo.pushclient.action.RECEIVE) a
// reg id from the PushClient stand-in and, through deliver(), this stand-in's own entry, a pass-through
// message, as the vendor's push service would.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";

    public static void deliver(Context context, String content) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("content", content));
    }

    public static void deliverRegId(Context context, String regId) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("reg_id", regId));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("reg_id")) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        } else if (intent.hasExtra("content")) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra("content")));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
