// Stand-in for vivo Push's PushClient (vivo push SDK, not served): only the members the app calls. A plain
// stand-in for the vendor service: once initialized with the privacy statement agreed, turnOnPush makes the
// reg id on this device (random, kept in the app's preferences), hands a new one to the app's
// OpenClientPushMessageReceiver (onReceiveRegId) as the SDK does, and reports state 0; callbacks run on the
// main thread. Nothing is sent anywhere.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushActionListener;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PushConfig config;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context.getApplicationContext());
        return instance;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        main.post(() -> {
            if (config == null || !config.agreePrivacyStatement) {
                listener.onStateChanged(1);
                return;
            }
            SharedPreferences prefs = prefs();
            if (prefs.getString("reg_id", null) == null) {
                String regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("reg_id", regId).apply();
                OpenClientPushMessageReceiver.deliverRegId(context, regId);
            }
            listener.onStateChanged(0);
        });
    }

    public void getRegId(IPushQueryActionListener listener) {
        main.post(() -> {
            String regId = prefs().getString("reg_id", null);
            if (regId != null) listener.onSuccess(regId);
            else listener.onFail(1);
        });
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }
}
