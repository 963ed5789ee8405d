/*
 * Application object that stores itself in a static field during onCreate and creates an app-wide
 * ViewModelStore, which it hands out as a ViewModelStoreOwner. It also keeps a list of activities
 * that callers register with addActivity and drop with removeActivity, so finishAllActivities can
 * close them together. Crash reporting starts at launch only when the saved protocol version is
 * above zero; otherwise it starts only if initCrashReport is called later.
 */
package cc.rallatec.hardboiled.doctor.base;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import app.common.Logger;

public class MyApplication extends MultiDexApplication implements ViewModelStoreOwner {
    private static MyApplication instance;
    private ViewModelStore viewModelStore;
    private final List<Activity> activities = new ArrayList<>();
    private Boolean reportEnabled = false;

    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public void addActivity(Activity act) {
        activities.add(act);
    }

    /**
     * Finishes each listed activity that is not already finishing, but leaves the list as it is,
     * so entries go away only through removeActivity.
     */
    public void finishAllActivities() {
        Logger.log("test finishAllActivity");
        for (Activity ac : activities) {
            Logger.log("test name=" + ac.getClass().getName());
            if (!ac.isFinishing()) {
                ac.finish();
            }
        }
    }

    public void initCrashReport(Boolean enable) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", enable);
    }

    /**
     * 从列表中移除一个activity
     *
     * @param act 要移除的activity
     */
    public void removeActivity(Activity act) {
        if (activities.contains(act))
            activities.remove(act);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        viewModelStore = new ViewModelStore();
        if (AppPrefs.Companion.getProtocolVersion() > 0) {
            initCrashReport(true);
        }
    }
}
