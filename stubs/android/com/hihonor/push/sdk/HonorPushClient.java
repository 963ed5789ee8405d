// Stand-in for Honor Push's HonorPushClient (com.hihonor.mcs:push, not served): only the members the app calls.
// A plain stand-in for the vendor service: push is offered on Honor devices (Build.MANUFACTURER), the token is
// made on this device (random, kept in the app's preferences) and handed to the app as the SDK does: through
// the callback of getPushToken (main thread) and, on an auto-init, to the app's HonorMessageService.onNewToken.
// Nothing is sent anywhere.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean isAutoInit) {
        this.context = context.getApplicationContext();
        if (isAutoInit) {
            this.context.startService(new Intent(HonorMessageService.ACTION).setPackage(this.context.getPackageName())
                    .putExtra("token", token()));
        }
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                callback.onFailure(-1, "HonorPushClient is not initialized");
            } else {
                callback.onSuccess(token());
            }
        });
    }

    private String token() {
        SharedPreferences prefs = context.getSharedPreferences("honor_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
