/*
 * Handles the code-entry step of login for a phone number passed in the intent, then routes the
 * user by account status. initView starts the resend countdown at once, and the get-code button
 * comes back only when CodeCountDownTimer calls resetCodeButton. View-model results arrive in
 * sequence: a login result stores the uid and token and triggers loadUserInfo. Once info is
 * loaded, the login result's status chooses the identity page, the main page, or a refusal-reason
 * load that then opens the identity page. Separate observers mirror loading state onto a dialog
 * and errors onto a toast.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import app.common.AppPrefs
import app.common.ClickGuard
import app.resources.DrawableRes
import app.resources.StringResources
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.databinding.ActivityLoginBinding
import cc.rallatec.hardboiled.doctor.ui.main.MainActivity
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import cc.rallatec.hardboiled.doctor.widge.PhoneCode
import com.blankj.utilcode.util.ToastUtils

class LoginActivity : BaseVBActivity<ActivityLoginBinding>(), PhoneCode.OnInputListener,
    View.OnClickListener {

    val viewModel: LoginViewModel by viewModels()

    /**
     * Created on first use and reused, which is why every start below is preceded by cancel.
     */
    private val timer: CountDownTimer by lazy { CodeCountDownTimer(this) }

    /**
     * Stays empty when the intent carries no number; a login click then shows an error and closes
     * the screen.
     */
    private var phoneNumber: String = ""

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Recover the countdown UI when the timer finishes.
     */
    fun resetCodeButton() {
        // Cancelling here stops any ticks still pending, so none can overwrite the restored label.
        timer.cancel()
        binding.btnGetCode.setText(StringResources.login_get_code)
        binding.btnGetCode.isEnabled = true
        binding.btnGetCode.setBackgroundResource(DrawableRes.btn_voliatcode_clickable)
    }

    fun startCountdown() {
        binding.btnGetCode.isEnabled = false
        binding.btnGetCode.setBackgroundResource(DrawableRes.btn_voliatcode_unclickable)
        // Cancelling first restarts the full 60 seconds instead of leaving an earlier run going.
        timer.cancel()
        timer.start()
    }

    override fun initData() {}

    override fun initListener() {
        // A non-null result saves the credentials before loadUserInfo is called; the infoLoaded
        // observer below handles what follows.
        viewModel.loginResult.observe(this) { result ->
            if (result != null) {
                AppPrefs.userUid = result.did
                AppPrefs.userToken = result.token
                viewModel.loadUserInfo()
            }
        }

        viewModel.codeSent.observe(this) {
            if (it) {
                ToastUtils.showShort("已发送验证码")
            }
        }

        viewModel.infoLoaded.observe(this) { loaded ->
            if (loaded) {
                AppPrefs.loggedIn = true
                // Status comes from the login result, not from the loaded info; a null status
                // matches no branch, so nothing happens.
                val status = viewModel.loginResult.value?.h_status
                when (status) {
                    0, 1, 4 -> {
                        (application as MyApplication).finishAllActivities()
                        // status!! cannot throw here, since only the listed integers reach this
                        // branch; applyDate's current value is passed as it stands.
                        Intent(this, IdentityActivity::class.java).apply {
                            putExtra(
                                "INTENT_KEY_STATUS",
                                status!!
                            )
                            putExtra(
                                "INTENT_KEY_TIME_MILLIS",
                                viewModel.applyDate.value
                            )
                            startActivity(this)
                        }
                    }

                    // Status 3 waits for refusedReason, whose observer opens the identity page
                    // with status 3 and the reason.
                    3 -> {
                        // Load the rejection reason before opening the identity page.
                        viewModel.loadRefusedReason()
                    }

                    2 -> {
                        (application as MyApplication).finishAllActivities()
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                }
            }
        }

        viewModel.refusedReason.observe(this) { reason ->
            if (reason != null) {
                (application as MyApplication).finishAllActivities()
                // Existing activities are finished first, so the identity page becomes the only
                // screen left.
                Intent(this, IdentityActivity::class.java).apply {
                    putExtra(
                        "INTENT_KEY_STATUS",
                        3
                    )
                    putExtra("INTENT_KEY_REASON", reason)
                    putExtra(
                        "INTENT_KEY_TIME_MILLIS",
                        viewModel.applyDate.value
                    )
                    startActivity(this)
                }
            }
        }

        viewModel.loading.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }

        // Null or empty messages are ignored.
        viewModel.errorMessage.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) {
                showShortMessage(msg)
            }
        }
    }

    override fun initView() {
        // A missing extra becomes an empty string.
        phoneNumber = intent.getStringExtra("number") ?: ""
        binding.titleHead.backText.setOnClickListener { onBackClick(it) }

        binding.tvPhone.text = phoneNumber
        binding.phoneCodeView.setOnInputListener(this)
        binding.phoneCodeView.requestCodeFocus()
        binding.btnLogin.setOnClickListener(this)
        binding.btnGetCode.setOnClickListener(this)
        // Starting on entry keeps the get-code button disabled for the first 60 seconds on this
        // screen.
        startCountdown()
    }

    /**
     * Completion hides the keyboard and marks the login button active; onCodeCleared reverses the
     * look and clickability.
     */
    override fun onCodeComplete(code: String) {
        binding.phoneCodeView.hideKeyboard()
        binding.btnLogin.setBackgroundResource(DrawableRes.btn_getverification_code_input_shape)
        binding.btnLogin.isClickable = true
    }

    override fun onCodeCleared() {
        binding.btnLogin.isClickable = false
        binding.btnLogin.setBackgroundResource(DrawableRes.btn_getverification_code_uninput_shape)
    }

    override fun onClick(v: View) {
        // Rapid repeated clicks are dropped before either button's action runs.
        if (ClickGuard.isFastClick()) return
        val code = binding.phoneCodeView.phoneCode
        when (v.id) {
            ViewIds.btn_login -> {
                // An empty number cannot be corrected on this screen, so it closes after the
                // message.
                if (phoneNumber.isEmpty()) {
                    showShortMessage(getString(StringResources.login_phone_error))
                    finish()
                } else if (code.length == 4) {
                    viewModel.login(phoneNumber, code)
                } else {
                    showShortMessage(getString(StringResources.login_code_hint))
                }
            }

            ViewIds.btn_getCode -> {
                // The countdown restarts before the request, so the button is already disabled
                // while the code is being sent.
                startCountdown()
                viewModel.sendCode(phoneNumber)
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super so no tick or finish callback touches the binding after the
        // activity is destroyed.
        timer.cancel()
        super.onDestroy()
    }
}
