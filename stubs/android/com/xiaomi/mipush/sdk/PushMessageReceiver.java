// Stand-in for Xiaomi MiPush's PushMessageReceiver (MiPush SDK, not served): only the members the app calls.
// It hands the app's receiver (the one its manifest declares for the com.xiaomi.mipush.* actions) a command
// result from the MiPushClient stand-in and, through deliver(), this stand-in's own entry, an arrived
// message, as the vendor's push service would.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    public static void deliver(Context context, String content, String topic, String alias, String userAccount) {
        context.sendBroadcast(new Intent(MESSAGE_ARRIVED).setPackage(context.getPackageName())
                .putExtra("content", content).putExtra("topic", topic).putExtra("alias", alias)
                .putExtra("user_account", userAccount));
    }

    static void deliverCommand(Context context, String command, ArrayList<String> arguments, long resultCode) {
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("command", command).putStringArrayListExtra("arguments", arguments)
                .putExtra("result_code", resultCode));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, new MiPushMessage(intent.getStringExtra("content"),
                    intent.getStringExtra("topic"), intent.getStringExtra("alias"), intent.getStringExtra("user_account")));
        } else if (intent.hasExtra("command")) {
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getStringArrayListExtra("arguments"), intent.getLongExtra("result_code", -1));
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) onReceiveRegisterResult(context, message);
            onCommandResult(context, message);
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
