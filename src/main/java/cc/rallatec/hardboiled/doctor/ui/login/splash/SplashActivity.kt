/*
 * Decides where the app goes at launch and then closes itself. initData starts one of two
 * view-model loads depending on the stored login flag. The observers in initListener turn each
 * ready signal into a call to proceedFromSplash, which checks the intro flag, then the login flag,
 * then the numeric status. Status 3 takes a second round trip: the refusal reason is fetched, and
 * its observer opens the identity screen.
 */
package cc.rallatec.hardboiled.doctor.ui.login.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivitySplashBinding
import cc.rallatec.hardboiled.doctor.ui.login.IntroduceActivity
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import cc.rallatec.hardboiled.doctor.ui.main.MainActivity
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import com.google.android.material.snackbar.Snackbar
import app.common.AppPrefs
import app.resources.StringResources
import java.io.Serializable

class SplashActivity : BaseVBActivity<ActivitySplashBinding>() {

    val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen comes before super.onCreate, the order the AndroidX splash library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Only one load is started, and either result reaches proceedFromSplash through the
        // observers below.
        if (AppPrefs.loggedIn) {
            viewModel.loadMyInfo()
        } else {
            viewModel.startSplash()
        }
    }

    override fun initView() {

    }

    override fun initListener() {

        viewModel.splashReady.observe(this) { ready ->
            if (ready) proceedFromSplash()
        }

        viewModel.status.observe(this) { status ->
            if (status != null) proceedFromSplash()
        }

        // Fed by loadRefusedReason, which proceedFromSplash calls for status 3, so status 3 is
        // passed to the identity screen explicitly along with the reason.
        viewModel.refusedReason.observe(this) { messageData ->
            if (messageData != null) {
                val intent = Intent(
                    this,
                    IdentityActivity::class.java,
                ).apply {
                    putExtra(
                        "INTENT_KEY_STATUS",
                        3,
                    )
                    putExtra(
                        "INTENT_KEY_REASON",
                        messageData,
                    )
                    putExtra(
                        "INTENT_KEY_TIME_MILLIS",
                        viewModel.applyDate.value as Serializable?,
                    )
                }
                startActivity(intent)
                finish()
            }
        }
    }

    private fun proceedFromSplash() {
        // The intro check runs before the login check, so a logged-in user still sees the intro
        // first while introShown is false.
        if (!AppPrefs.introShown) {
            startActivity(Intent(this, IntroduceActivity::class.java))
            finish()
            return
        }

        if (AppPrefs.loggedIn) {
            // A status outside 401, 2, 0, 1, 4, 3 and -1, including null, matches no branch and
            // leaves the splash on screen.
            when (val status = viewModel.status.value) {
                401 -> {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            GetVerifyCodeActivity::class.java,
                        )
                    )
                    finish()
                }
                2 -> {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainActivity::class.java,
                        )
                    )
                    finish()
                }
                0,
                1,
                4 -> {
                    val intent = Intent(
                        this,
                        IdentityActivity::class.java,
                    ).apply {
                        // status!! cannot fail here because this branch only matches 0, 1 or 4.
                        putExtra(
                            "INTENT_KEY_STATUS",
                            status!!,
                        )
                        putExtra(
                            "INTENT_KEY_TIME_MILLIS",
                            viewModel.applyDate.value as Serializable?,
                        )
                    }
                    startActivity(intent)
                    finish()
                }
                3 -> viewModel.loadRefusedReason()
                // Status could not be loaded: offer a retry
                -1 -> {
                    Snackbar.make(
                        binding.root,
                        StringResources.error_network,
                        Snackbar.LENGTH_INDEFINITE,
                    ).setAction(
                        StringResources.retry
                    ) {
                        // If loadMyInfo posts a new status, the status observer runs this method
                        // again.
                        viewModel.loadMyInfo()
                    }.show()
                }
            }
        } else {
            startActivity(
                Intent(
                    this@SplashActivity,
                    GetVerifyCodeActivity::class.java,
                )
            )
            finish()
        }
    }
}
