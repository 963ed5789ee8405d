/*
 * Shows the about screen with the app version prefixed by "V" and three text links, each opening
 * BrowseActivity with a URL in the "INTENT_KEY_URL" extra. Tapping log-off opens a confirmation
 * dialog whose callback starts AboutUsViewModel.logOff(). initListener then reacts to the view
 * model's LiveData: it toggles the loading dialog, shows non-empty error messages, and on a
 * successful log-off closes every activity and opens the verification-code login screen.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.about

import android.content.Intent
import androidx.activity.viewModels
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.databinding.ActivityAboutUsBinding
import cc.rallatec.hardboiled.doctor.dialog.LogOffDialog
import cc.rallatec.hardboiled.doctor.ui.BrowseActivity
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import com.blankj.utilcode.util.AppUtils
import app.resources.StringResources

/**
 * 关于我们
 */
class AboutUsActivity : BaseVBActivity<ActivityAboutUsBinding>() {
    val viewModel by viewModels<AboutUsViewModel>()
    /**
     * Lazy, so a single dialog instance is built on first tap and reused, and its confirm callback
     * runs the account deletion.
     */
    private val logOffDialog by lazy { LogOffDialog { viewModel.logOff() } }

    override fun initView() {
        binding.titleHead.titleText.setText(StringResources.mine_about_us)
        binding.titleHead.backText.setOnClickListener { finish() }

        binding.versionText.setText("V" + AppUtils.getAppVersionName())
        binding.logOffText.setOnClickListener {
            // The class name serves as the fragment tag.
            logOffDialog.show(supportFragmentManager, LogOffDialog::class.java.name)
        }
        binding.protocolUserText.setOnClickListener {
            Intent(this, BrowseActivity::class.java).apply {
                putExtra("INTENT_KEY_URL", "https://www.company.example/protocol/app/user/")
                startActivity(this)
            }
        }
        binding.protocolPrivacyText.setOnClickListener {
            Intent(this, BrowseActivity::class.java).apply {
                putExtra("INTENT_KEY_URL", "https://www.company.example/protocol/app/privacy/android/")
                startActivity(this)
            }
        }
        binding.icpText.setOnClickListener {
            Intent(this, BrowseActivity::class.java).apply {
                putExtra("INTENT_KEY_URL", "https://beian.miit.gov.cn")
                startActivity(this)
            }
        }
    }

    override fun initListener() {
        viewModel.logOffSuccess.observe(this) {
            // The false posted at the start of each attempt and the initial false are ignored, so
            // only a completed deletion triggers navigation.
            if (it == true) {
                // 清空堆栈
                (application as MyApplication).finishAllActivities()
                // 重新登录
                Intent(this, GetVerifyCodeActivity::class.java).apply {
                    // Started from this activity after the stack is cleared, so the login screen
                    // becomes the only screen left.
                    startActivity(this)
                }
            }
        }
        viewModel.loading.observe(this) { if (it) showLoadingDialog() else dismissLoadingDialog() }
        // An empty message is never shown.
        viewModel.errorMessage.observe(this) { if (it.isNotEmpty()) showShortMessage(it) }
    }

    /**
     * Nothing loads on open; the only request starts from the log-off dialog.
     */
    override fun initData() {
    }
}
