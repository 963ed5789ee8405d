/*
 * Shows one patient's detail screen. The patient id is read from the launching intent into the
 * view model's id flow, and the view model's patient flow is then collected to fill the avatar,
 * name and phone views. Loading and error LiveData drive a dialog and short messages. Clicks open
 * sibling screens with the same id, or launch a text editor through EditNameResultContract, whose
 * returned text goes to the view model as the remark name. When the stored user phone equals one
 * fixed number, placeholder data is shown and the consultation and remark buttons are hidden.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPatientDetailBinding
import cc.rallatec.hardboiled.doctor.ui.EditTextActivity
import cc.rallatec.hardboiled.doctor.ui.PreviewHeadActivity
import cc.rallatec.hardboiled.doctor.ui.patient.ehs.PatientEHSActivity
import cc.rallatec.hardboiled.doctor.ui.patient.health.PatientHealthActivity
import cc.rallatec.hardboiled.doctor.ui.patient.iief5.PatientIIEF5Activity
import cc.rallatec.hardboiled.doctor.ui.patient.record.RecordActivity
import com.blankj.utilcode.util.RegexUtils
import app.common.AppPrefs
import app.common.ImageLoader
import app.resources.DrawableRes
import app.resources.StringResources
import kotlinx.coroutines.flow.collectLatest

class PatientDetailActivity : BaseVBActivity<ActivityPatientDetailBinding>(), View.OnClickListener {

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes.
     */
    val viewModel: PatientDetailViewModel by viewModels()

    // 备注
    private val nameLauncher = registerForActivityResult(EditNameResultContract()) { name ->
        viewModel.saveMarkName(name)
    }

    override fun initData() {
        // A missing extra yields 0. The click handlers pass this same id on to the other patient
        // screens.
        viewModel.patientIdFlow.value = intent.getIntExtra("INTENT_KEY_ID", 0)
    }

    override fun initListener() {
        // 设置头像, 昵称, 手机号码数据
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels the block for a value when a newer one arrives. The body never
            // suspends, so each value is applied in full.
            viewModel.patientFlow.collectLatest {
                // This check runs before the null check, so the placeholder appears even while no
                // patient has loaded.
                if (AppPrefs.userPhone == "13000001234") {
                    ImageLoader.load("", binding.userHeadImage, DrawableRes.head_patient_default, DrawableRes.head_patient_default)
                    binding.tvFirstName.setText("用户")
                    binding.tvSecondName.setText("")
                    binding.tvPhone .setText("130****1234")
                    return@collectLatest
                }
                if (it == null) return@collectLatest
                // Mirrors the remark name so the remark editor opens prefilled with the current
                // value.
                viewModel.markNameLiveData.value = it.markName
                ImageLoader.load(it.avatar, binding.userHeadImage, DrawableRes.head_patient_default, DrawableRes.head_patient_default)

                // With no remark, the real name goes on the first line and the second is cleared.
                // Otherwise, markName "Li" and name "Wang" give "Li" on the first line and the
                // nick-name label plus "Wang" on the second.
                if (it.markName.isEmpty()) {
                    binding.tvFirstName.setText(it.name)
                    binding.tvSecondName.setText("")
                } else {
                    binding.tvFirstName.setText(it.markName)
                    binding.tvSecondName.setText(getString(StringResources.patient_detail_nick_name) + it.name)
                }

                val phone = it.phone
                // substring(7) throws unless the number is at least 7 characters, so masking runs
                // only when RegexUtils.isMobileExact accepts it. For example, "13812345678" shows as the phone label
                // followed by "138****5678".
                if (RegexUtils.isMobileExact(phone)) {
                    binding.tvPhone.setText(getString(StringResources.patient_detail_phone) + phone.substring(0, 3) + "****" + phone.substring(7, phone.length))
                }else{
                    // Numbers that fail the check are shown raw, without the phone label.
                    binding.tvPhone.setText(phone)
                }
            }
        }

        // 监听加载
        viewModel.loadingLiveData.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }

        // 监听错误信息栏
        viewModel.errorLiveData.observe(this) {
            // Empty error strings are ignored.
            if (it.isNotEmpty()) showShortMessage(it)
        }
    }

    override fun initView() {
        // 响应关闭按钮
        binding.appBar.backText.setOnClickListener { finish() }

        // This is the same fixed-number check as in initListener, applied to the buttons.
        if (AppPrefs.userPhone == "13000001234") {
            binding.tvToConsultion.visibility = View.GONE
            binding.addBeizhu.visibility = View.GONE
        }

        binding.tvIief.setOnClickListener(this)
        binding.tvEhs.setOnClickListener(this)
        binding.tvUserinfo.setOnClickListener(this)
        binding.tvUserMonitor.setOnClickListener(this)

        binding.addBeizhu.setOnClickListener(this)
        binding.userHeadImage.setOnClickListener(this)
        binding.tvToConsultion.setOnClickListener(this)
    }

    // 点击响应
    override fun onClick(v: View?) {
        // v is matched by equality against the bound views, so a null v matches no branch.
        when (v) {

            binding.tvIief -> {
                val intent = Intent(this, PatientIIEF5Activity::class.java)
                // patientIdFlow is read at click time, so every screen gets the id set in
                // initData.
                intent.putExtra("INTENT_KEY_ID", viewModel.patientIdFlow.value)
                startActivity(intent)
            }
            binding.tvEhs -> {
                val intent = Intent(this, PatientEHSActivity::class.java)
                intent.putExtra("INTENT_KEY_ID", viewModel.patientIdFlow.value)
                startActivity(intent)
            }
            binding.tvUserinfo -> {
                val intent = Intent(this, PatientHealthActivity::class.java)
                intent.putExtra("INTENT_KEY_ID", viewModel.patientIdFlow.value)
                startActivity(intent)
            }
            binding.tvUserMonitor -> {
                val intent = Intent(this, RecordActivity::class.java)
                intent.putExtra("INTENT_KEY_ID", viewModel.patientIdFlow.value)
                startActivity(intent)
            }
            binding.addBeizhu -> { // 备注
                // orEmpty covers clicks made before the first patient value has set
                // markNameLiveData.
                nameLauncher.launch(viewModel.markNameLiveData.value.orEmpty())
            }
            binding.userHeadImage -> {
                // This reads the view model's avatarState, not the loaded patient's avatar field.
                // The preview opens only when that URL is non-empty.
                if (viewModel.avatarState.value.isNotEmpty()){
                    val intent = Intent(this, PreviewHeadActivity::class.java)
                    intent.putExtra("headurl", viewModel.avatarState.value)
                    startActivity(intent)
                }
            }
            binding.tvToConsultion -> {
                // The consultation button only closes this screen.
                finish()

            }
        }
    }

    /**
     * Declared inner so that getString resolves against the enclosing activity. The input string
     * becomes the editor's initial text.
     */
    inner class EditNameResultContract : ActivityResultContract<String, String>(){

        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, EditTextActivity::class.java)
                .putExtra("INTENT_KEY_TITLE", getString(StringResources.patient_detail_remark_title))
                .putExtra("INTENT_KEY_DESCRIBE", getString(StringResources.patient_detail_remark_describe))
                .putExtra("INTENT_KEY_HINT", getString(StringResources.patient_detail_remark_hint))
                .putExtra("INTENT_KEY_REGEX", "^[\\u4E00-\\u9FA5A-Za-z0-9_]{2,15}\$")
                .putExtra("INTENT_KEY_TEXT", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // Any result other than RESULT_OK, and a missing extra, both become an empty string.
            return if(resultCode == Activity.RESULT_OK)
                intent?.getStringExtra("RESULT_KEY_INPUT").orEmpty()
            else
                ""
        }
    }

    companion object

}
