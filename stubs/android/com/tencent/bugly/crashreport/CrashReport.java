// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport): only the member the app calls.
// Crash reporting is an outside service: this records the call and sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
        Log.i("CrashReport", "initCrashReport appId=" + crashReportAppID + " debug=" + isDebug + " (stand-in: nothing is sent)");
    }
}
