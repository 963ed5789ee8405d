/*
 * Collects a phone number for a login code, but first requires the protocol to be accepted and the
 * device and network checks to pass. initData either shows the protocol dialog or goes straight to
 * checkDeviceMemory. The activity watches its own input field: it regroups the digits with spaces
 * and restyles the button on every edit. onClick checks agreement and length, then asks the view
 * model for a code. The LiveData observers registered in initListener react to the view model's
 * codeSent, loading and errorMessage, and a sent code opens LoginActivity with the number.
 */
package cc.rallatec.hardboiled.doctor.ui.login.verify

import android.app.ActivityManager
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.common.AppPrefs
import app.common.ClickGuard
import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.databinding.ActivityGetVerifyCodeBinding
import cc.rallatec.hardboiled.doctor.dialog.ProtocolDialog
import cc.rallatec.hardboiled.doctor.dialog.SelfTestDialog
import cc.rallatec.hardboiled.doctor.ui.BrowseActivity
import cc.rallatec.hardboiled.doctor.ui.login.LoginActivity
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import kotlin.math.ceil

class GetVerifyCodeActivity : BaseVBActivity<ActivityGetVerifyCodeBinding>(),
    TextWatcher {
    /**
     * Shared with the observers registered in initListener; onClick writes the phone into it and
     * calls requestVerifyCode.
     */
    val viewModel by viewModels<GetVerifyCodeViewModel>()
    /**
     * Set in beforeTextChanged when the edit replaces text with nothing (after == 0), and read in
     * afterTextChanged, which the platform calls later for the same edit.
     */
    private var isDeleting = false
    /**
     * Starts false, so the code request is refused until the agreement icon is tapped; onClick
     * flips it and onTextChanged reads it to pick the button style.
     */
    private var isAgreed = false
    override fun initData() {
        // A positive protocolVersion means the protocol was accepted before, so the dialog is skipped;
        // refusing it closes this screen.
        if (AppPrefs.protocolVersion > 0) {
            checkDeviceMemory()
        } else {
            val dialog = ProtocolDialog()
            dialog.setListener(object : ProtocolDialog.ProtocolListener {
                override fun onAgree() {
                    // Recording acceptance makes later launches take the branch that skips this
                    // dialog.
                    AppPrefs.protocolVersion = 1
                    MyApplication.getInstance().initCrashReport(true)
                    checkDeviceMemory()
                }

                override fun onRefuse() {
                    finish()
                }

            })
            dialog.show(supportFragmentManager, ProtocolDialog::class.java.name)
        }
    }

    override fun initView() {
        // The activity is its own TextWatcher, so every edit runs beforeTextChanged, onTextChanged
        // and afterTextChanged in that order.
        binding.etInputPhoneNum.addTextChangedListener(this)
        binding.btnGetVerificationCode.setOnClickListener { onClick(it) }
        binding.ivAgreement.setOnClickListener { onClick(it) }
        binding.tvProtocolUser.setOnClickListener { onClick(it) }
        binding.tvProtocolPrivacy.setOnClickListener { onClick(it) }
    }

    override fun initListener() {
        // Fires after the view model reports a sent code, and passes the space-free number under
        // the "number" extra.
        viewModel.codeSent.observe(this) {
            if (it) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("number", inputPhone)
                startActivity(intent)
            }
        }
        // 监听加载状态
        viewModel.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        // Empty messages are ignored, so a cleared error shows no toast.
        viewModel.errorMessage.observe(this) {
            if (it.isNotEmpty()) {
                showShortMessage(it)
            }
        }
    }

    fun checkDeviceMemory() {
        val actManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        // totalMem is in bytes and is rounded up to whole GiB, so 768 MiB becomes ceil(0.75) = 1
        // and passes the check.
        val totalMemoryGb = ceil(memInfo.totalMem / 1024.0 / 1024.0 / 1024.0)
        //内存按GB向上取整后不小于1G，否则弹框提示
        if (totalMemoryGb >= 1) {
            // The DNS lookup of the build's host runs asynchronously; the callback compares
            // against true, so a null result counts as no network.
            NetworkUtils.isAvailableByDnsAsync(BuildConfig.HOST) { isConnected ->
                if (isConnected == true) {
                    showLongMessageRes(R.string.login_test)
                } else {
                    val dialog = SelfTestDialog("当前无法连接网络，请检查网络是否可用")
                    dialog.show(supportFragmentManager, SelfTestDialog::class.java.name)
                }
            }
        } else {
            // The dialog's callback closes this screen.
            val dialog = SelfTestDialog("当前运行环境不满足使用要求，将为您关闭软件") {
                finish()
            }
            dialog.show(supportFragmentManager, SelfTestDialog::class.java.name)
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (isDeleting) {
            val text = s.toString()
            if (text.contains(" ")) {
                // 去除首尾空格
                val trimmed = text.trim { it <= ' ' }
                binding.etInputPhoneNum.setText(trimmed)
                binding.etInputPhoneNum.setSelection(trimmed.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = after == 0
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 检测电话号码是否输入
        val builder = StringBuilder()
        val phone = inputPhone
        if (binding.etInputPhoneNum.focusFlag) {
            binding.etInputPhoneNum.setClearIconVisible(s.isNotEmpty())
            binding.lineSeparator.setBackgroundResource(R.color.main)
        } else if (s.isEmpty()) {
            binding.lineSeparator.setBackgroundResource(R.color.separator)
        }
        // The active button style needs both a valid mobile number and agreement; clickability is
        // set either way, and onClick does the real validation.
        if (RegexUtils.isMobileExact(phone)) {
            if (isAgreed) {
                binding.btnGetVerificationCode.setBackgroundResource(R.drawable.btn_getverification_code_input_shape)
            }
            binding.btnGetVerificationCode.isClickable = true
        } else {
            binding.btnGetVerificationCode.setBackgroundResource(R.drawable.btn_getverification_code_uninput_shape)
            binding.btnGetVerificationCode.isClickable = true
        }
        if (s.isEmpty()) {
            return
        }
        // Rebuilds the text in 3-4-4 groups. Spaces are dropped except at positions 3 and 8, and a
        // space is inserted before the 4th and 9th built characters, so "13812345678" becomes "138
        // 1234 5678".
        for (i in s.indices) {
            if (i == 3 || i == 8 || s[i] != ' ') {
                builder.append(s[i])
                // 拼接时，第4位和第9位前需插入空格
                if ((builder.length == 4 || builder.length == 9) &&
                    builder[builder.length - 1] != ' '
                ) {
                    builder.insert(builder.length - 1, ' ')
                }
            }
        }
        // 判断拼接好的字符串是否和原始字符串相同
        if (builder.toString() != s.toString()) {
            // 光标在空格的地方，左移或右移光标
            var index = start + 1
            if (builder[start] == ' ') {
                if (before == 0) {
                    index++
                } else {
                    index--
                }
            } else {
                // 光标前是删除空格
                if (before == 1) {
                    index--
                }
            }

            // setText runs this watcher again, but the text is then already formatted, so the
            // rebuilt string matches and nothing more changes.
            binding.etInputPhoneNum.setText(builder.toString())
            // 重新设置新的光标所在位置
            binding.etInputPhoneNum.setSelection(index)
        }
    }

    /**
     * The digits without the display spaces; used for validation and as the extra passed on.
     */
    private val inputPhone: String
        get() = binding.etInputPhoneNum.text.toString().replace(" ", "")

    fun onClick(v: View) {
        if (v.id == R.id.btn_getverification_code) {
            // Rapid repeated taps are dropped.
            if (ClickGuard.isFastClick()) {
                return
            }
            val phone = inputPhone
            if (!isAgreed) {
                showShortMessage(getString(R.string.login_protocol_error))
                return
            }
            // Any 11-character number is accepted here, unlike the exact mobile check used for
            // styling.
            if (phone.length == 11) {
                viewModel.phone.value = phone
                when (phone) {
                    // 这些号码无需获取验证码，直接进入登录页
                    "10000000001", "10000000002", "10000000003" -> {
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.putExtra("number", inputPhone)
                        startActivity(intent)
                    }
                    else -> {
                        viewModel.requestVerifyCode(phone)
                    }
                }
            } else if (phone.isEmpty()) {
                showShortMessage(getString(R.string.login_phone_error))
            } else {
                showShortMessage(getString(R.string.login_phone_error))
            }
        } else if (v.id == R.id.tv_protocol_user) {
            val intent = Intent(this, BrowseActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_URL",
                "https://www.company.example/protocol/doctor/user/"
            )
            startActivity(intent)
        } else if (v.id == R.id.tv_protocol_privacy) {
            val intent = Intent(this, BrowseActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_URL",
                "https://www.company.example/protocol/doctor/privacy/android/"
            )
            startActivity(intent)
        } else if (v.id == R.id.iv_argeement) {
            isAgreed = !isAgreed
            if (isAgreed) {
                binding.ivAgreement.setImageResource(R.drawable.login_btn_agreement)
                // The active style is restored only when 11 characters are present, matching the
                // length rule in the request branch.
                if (inputPhone.length == 11) {
                    binding.btnGetVerificationCode.setBackgroundResource(R.drawable.btn_getverification_code_input_shape)
                }
            } else {
                binding.btnGetVerificationCode.setBackgroundResource(R.drawable.btn_getverification_code_uninput_shape)
                binding.ivAgreement.setImageResource(R.drawable.login_btn_agreemen_no)
            }
        }
    }
}
