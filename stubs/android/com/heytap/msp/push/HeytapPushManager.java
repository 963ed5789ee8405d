// Stand-in for OPPO/Heytap Push's HeytapPushManager (Heytap MSP push SDK, not served): only the members the app
// calls. A plain stand-in for the vendor service: push is offered on OPPO-group devices (Build.MANUFACTURER),
// the register id is made on this device (random, kept in the app's preferences) and handed back through
// ICallBackResultService.onRegister on the main thread; nothing is sent anywhere.
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Arrays;
import java.util.UUID;

public class HeytapPushManager {
    private static Context context;

    public static void init(Context context, boolean needLog) {
        HeytapPushManager.context = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        return Arrays.asList("oppo", "oneplus", "realme").contains(Build.MANUFACTURER.toLowerCase());
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (HeytapPushManager.context == null) {
                callback.onError(-1, "HeytapPushManager is not initialized", app.getPackageName(), null);
                return;
            }
            SharedPreferences prefs = app.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
            String registerId = prefs.getString("register_id", null);
            if (registerId == null) {
                registerId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("register_id", registerId).apply();
            }
            callback.onRegister(0, registerId, app.getPackageName(), null);
        });
    }

    /** Opens the system's notification settings of this app. */
    public static void openNotificationSettings() {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
