/*
 * Settings screen whose push switch mirrors whether the system allows this app's notifications.
 * Tapping the switch sends the user to the system notification settings page instead of changing
 * anything itself. onResume then reads the real state back when the user returns.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivitySettingBinding
import com.blankj.utilcode.util.NotificationUtils
import app.resources.StringResources

class SettingActivity : BaseVBActivity<ActivitySettingBinding>() {
    private fun onBackClick(v: View) {
        finish()
    }

    private fun onNotificationClick(v: View) {
        openNotificationSettings()
    }

    /**
     * Both branches use the same action and differ only in the extras that name the app:
     * EXTRA_APP_PACKAGE from Android 8.0 on, app_package and app_uid below it.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0及以上直接跳转到应用通知设置
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
        } else {
            // Android 8.0以下通过 app_package 与 app_uid 指定应用
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", application.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from system settings, so the switch
        // shows the current system state rather than whatever state the tap left it in.
        binding.scPush.isChecked = NotificationUtils.areNotificationsEnabled()
    }

    /**
     * Click listeners hand off to the private handlers; the back text closes the screen.
     */
    override fun initView() {
        binding.titleHead.titleText.setText(StringResources.mine_setting)
        binding.titleHead.backText.setOnClickListener { onBackClick(it) }
        binding.scPush.setOnClickListener { onNotificationClick(it) }
    }

}
