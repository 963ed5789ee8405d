// Stand-in for Xiaomi MiPush's MiPushClient (MiPush SDK, not served): only the members the app calls. A plain
// stand-in for the vendor service: registerPush makes the reg id on this device (random, kept in the app's
// preferences) and, as the SDK does, hands the result to the app's PushMessageReceiver afterwards
// (onReceiveRegisterResult, onCommandResult); getRegId answers null until then. Nothing is sent anywhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appID, String appToken) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            SharedPreferences prefs = prefs(app);
            String regId = prefs.getString("reg_id", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("reg_id", regId).apply();
            }
            Logger.log("register appId=" + appID + " regId=" + regId);
            PushMessageReceiver.deliverCommand(app, COMMAND_REGISTER, new ArrayList<>(Collections.singletonList(regId)), 0);
        });
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }
}
