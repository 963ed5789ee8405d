// Stand-in for Xiaomi MiPush's Logger (MiPush SDK, not served): only the member the app calls. The
// MiPushClient stand-in logs through the logger set here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    static void log(String content) {
        if (logger != null) logger.log(content);
    }
}
