package cc.rallatec.hardboiled.doctor.ui.mine.identity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityIdentityBinding
import cc.rallatec.hardboiled.doctor.ui.mine.address.SelectCityActivity
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.z_2
import com.bumptech.glide.Glide
import common.FormatUtils
import app.common.ImageSourceDialog
import app.common.PermissionHelper
import app.common.PictureSelectorHelper
import picker.OptionsPicker
import app.resources.DrawableRes
import app.resources.StringResources

/**
 * Three stacked pages share this screen: basic info, license photos and the submit result. The
 * status extra decides which one is shown first.
 */
class IdentityActivity : BaseVBActivity<ActivityIdentityBinding>(), ImageSourceDialog.ImageSourceListener {
    val viewModel: IdentityViewModel by viewModels()
    private var presenter: ImageSourceDialog? = null
    /**
     * Nonzero means a result page exists, so going back from the basic page returns there instead
     * of closing.
     */
    private var status: Int = 0
    private val picker by lazy { OptionsPicker(this) }
    private val levelOptions by lazy {
        listOf(
            getString(StringResources.text_doctor_level_one),
            getString(StringResources.text_doctor_level_two),
            getString(StringResources.text_doctor_level_three),
            getString(StringResources.text_doctor_level_four),
            getString(StringResources.text_doctor_level_five)
        )
    }
    private val cityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK reply changes the city field. A reply without the name extra
                // clears it.
                binding.basic.cityInput.setText(result.data?.getStringExtra("RESULT_KEY_NAME"))
            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        handleBackAction()
    }

    /**
     * Back steps through the pages in reverse. Leaving the license page shows the basic page
     * again, and leaving the result page closes the screen.
     */
    fun handleBackAction() {
        if (binding.basic.container.isVisible) {
            if (status != 0) {
                binding.basic.container.isGone = true
                binding.submit.resultContainer.isVisible = true
            } else finish()
        } else if (binding.license.licenseContainer.isVisible) {
            binding.basic.container.isVisible = true
            binding.license.licenseContainer.isGone = true
        } else if (binding.submit.resultContainer.isVisible) {
            finish()
        }
    }

    /**
     * Every blank field adds its hint, so the user sees all missing items in one toast. The screen
     * moves to the license page only when none are blank.
     */
    fun validateBasicInfo() {
        val message = FormatUtils.joinLines(arrayListOf<String>().apply {
            if (binding.basic.nameInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_name_hint))
            }
            if (binding.basic.levelInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_title_hint))
            }
            if (binding.basic.cityInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_address_hint))
            }
            if (binding.basic.workplaceInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_workplace_hint))
            }
            if (binding.basic.goodAtInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_good_at_hint))
            }
            if (binding.basic.introInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_intro_hint))
            }
        })
        if (message.isNotEmpty()) {
            ToastUtils.s(message)
        } else {
            binding.basic.container.isGone = true
            binding.license.licenseContainer.isVisible = true
        }
    }

    private fun openCitySelector() {
        cityLauncher.launch(Intent(this, SelectCityActivity::class.java))
    }

    private fun showLevelPicker() {
        // 查找当前等级在选项中的索引
        var selectedIndex = 0
        levelOptions.forEachIndexed { index, option ->
            if (option == FormatUtils.getLevelText(viewModel.progress.value)) {
                selectedIndex = index
            }
        }
        picker.setTitle(getString(StringResources.identity_basic_title))
        picker.setItems(levelOptions)
        picker.setCyclic(false)
        picker.setSelected(selectedIndex)
        // Only the first wheel index is used. The level field is filled by the progress observer
        // in initListener, not here.
        picker.setOnSelectListener { option1, _, _ ->
            viewModel.progress.postValue(FormatUtils.parseLevel(levelOptions[option1]))
            if (picker.isShowing) picker.dismiss()
        }
        picker.show()
    }

    /**
     * The anchor decides where the picked path goes: the avatar view writes to result, and the
     * work view writes to titleLicense. Which values other than 1 (camera) and 2 (gallery) do
     * nothing.
     */
    override fun onPickerOption(which: Int, anchor: View) {
        when (anchor) {
            binding.license.avatarImage -> {
                // 1 为拍照，2 为相册
                when (which) {
                    1 -> {
                        PermissionHelper.requestCameraPermission(window.decorView, {
                            PictureSelectorHelper.openCamera2(this@IdentityActivity, { result ->
                                if (!result.isNullOrEmpty()) viewModel.result.postValue(result[0].availablePath)
                            })
                        }, {
                            ToastUtils.r(StringResources.permission_camera_error)
                        })
                    }

                    2 -> {
                        PermissionHelper.requestImagePermission(window.decorView, {
                            PictureSelectorHelper.openGallery2(
                                this@IdentityActivity,
                                1,
                                { result ->
                                    if (!result.isNullOrEmpty()) viewModel.result.postValue(result[0].availablePath)
                                }
                            )
                        }, {
                            ToastUtils.r(StringResources.permission_images_error)
                        })
                    }
                }
            }

            binding.license.workImage -> {
                when (which) {
                    1 -> {
                        PermissionHelper.requestCameraPermission(window.decorView, {
                            PictureSelectorHelper.openCamera2(this@IdentityActivity, { result ->
                                if (!result.isNullOrEmpty()) viewModel.titleLicense.postValue(result[0].availablePath)
                            })
                        }, {
                            ToastUtils.r(StringResources.permission_camera_error)
                        })
                    }

                    2 -> {
                        PermissionHelper.requestImagePermission(window.decorView, {
                            PictureSelectorHelper.openGallery2(
                                this@IdentityActivity,
                                1,
                                { result ->
                                    if (!result.isNullOrEmpty()) viewModel.titleLicense.postValue(result[0].availablePath)
                                }
                            )
                        }, {
                            ToastUtils.r(StringResources.permission_images_error)
                        })
                    }
                }
            }
        }
    }

    /**
     * Both image paths must be set before submitting. The level is read back from its display text
     * through parseLevel, so the text must match one of levelOptions.
     */
    fun submitLicense() {
        val avatar = viewModel.result.value.orEmpty()
        val license = viewModel.titleLicense.value.orEmpty()
        val message = FormatUtils.joinLines(arrayListOf<String>().apply {
            if (avatar.isEmpty()) add(getString(StringResources.identity_license_work_hint2))
            if (license.isEmpty()) add(getString(StringResources.identity_license_title_hint2))
        })
        if (message.isNotEmpty()) {
            ToastUtils.s(message)
        } else {
            viewModel.submit(
                binding.basic.nameInput.text.toString(),
                FormatUtils.parseLevel(binding.basic.levelInput.text.toString()),
                binding.basic.cityInput.text.toString(),
                binding.basic.workplaceInput.text.toString(),
                binding.basic.goodAtInput.text.toString(),
                binding.basic.introInput.text.toString(),
                avatar,
                license
            )
        }
    }

    override fun initData() = Unit

    override fun initView() {
        // 初始化弹窗
        presenter = ImageSourceDialog(this, this)
        // 初始化信息
        status = intent.getIntExtra("INTENT_KEY_STATUS", 0)
        val message = intent.getStringExtra("INTENT_KEY_REASON")
        // When no time extra is passed, this is 0, and that value is still formatted into the
        // result page.
        val time = intent.getLongExtra("INTENT_KEY_TIME_MILLIS", 0)
        binding.apply {
            titleHead.titleText.text = getString(StringResources.identity_title)
            Glide.with(this@IdentityActivity).load(DrawableRes.doctor_btn_pic)
                .into(license.avatarImage)
            Glide.with(this@IdentityActivity).load(DrawableRes.doctor_btn_pic).into(license.workImage)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic02).into(license.photo02)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic01).into(license.photo01)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic03).into(license.photo03)
            submit.timeText.text = TimeUtils.c(time)
            // 按审核状态切换显示的页面
            when (status) {
                1 -> {
                    basic.container.isGone = true
                    license.licenseContainer.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.submit_blue)
                        .into(submit.statusIcon)
                    submit.statusTitle.text = getString(StringResources.identity_submit_status_2)
                    submit.statusContent.text = getString(StringResources.identity_submit_content_2)
                }

                3 -> {
                    basic.container.isGone = true
                    license.licenseContainer.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.login_ic_step_fail)
                        .into(submit.statusIcon)
                    submit.statusTitle.text = getString(StringResources.identity_submit_status_3)
                    // Only status 3 shows the reason passed in the intent. A missing extra leaves
                    // the text empty.
                    submit.statusContent.text = message
                }

                4 -> {
                    basic.container.isGone = true
                    license.licenseContainer.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.login_ic_step_fail)
                        .into(submit.statusIcon)
                    submit.statusTitle.text = getString(StringResources.identity_submit_status_4)
                    submit.statusContent.text = getString(StringResources.identity_submit_content_4)
                    // Status 4 hides both the reason and the retry button, so the form cannot be
                    // reopened from this page.
                    submit.reasonView.isGone = true
                    submit.retryButton.isGone = true
                }

                else -> {
                    // The result texts are preset even though the result page starts hidden, in
                    // case it is shown later.
                    license.licenseContainer.isGone = true
                    submit.resultContainer.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.submit_blue)
                        .into(submit.statusIcon)
                    submit.statusTitle.text = getString(StringResources.identity_submit_status_2)
                    submit.statusContent.text = getString(StringResources.identity_submit_content_2)
                }
            }
            titleHead.backButton.setOnClickListener { handleBackAction() }
            basic.levelInput.setOnClickListener { showLevelPicker() }
            basic.cityInput.setOnClickListener { openCitySelector() }
            basic.nextButton.setOnClickListener { validateBasicInfo() }
            license.submitButton.setOnClickListener { submitLicense() }
            license.avatarImage.setOnClickListener { presenter?.show(binding.license.avatarImage) }
            license.workImage.setOnClickListener { presenter?.show(binding.license.workImage) }
            // Retry reopens the basic form and keeps the entered text and chosen images.
            submit.retryButton.setOnClickListener {
                binding.basic.container.isVisible = true
                binding.license.licenseContainer.isGone = true
                binding.submit.resultContainer.isGone = true
            }
            submit.serviceButton.setOnClickListener {
                z_2.a(getString(StringResources.customer_service_number))
            }
        }
    }

    override fun initListener() {
        viewModel.progress.observe(this) {
            // This reads progress.value, which is the same value the observer receives.
            binding.basic.levelInput.setText(FormatUtils.getLevelText(viewModel.progress.value))
        }
        viewModel.result.observe(this) {
            // A null or empty path puts the placeholder back, so clearing a value also resets the
            // image.
            if (it.isNullOrEmpty()) {
                Glide.with(this).load(DrawableRes.doctor_btn_pic).into(binding.license.avatarImage)
            } else {
                Glide.with(this).load(it).into(binding.license.avatarImage)
            }
        }
        viewModel.titleLicense.observe(this) {
            if (it.isNullOrEmpty()) {
                Glide.with(this).load(DrawableRes.doctor_btn_pic).into(binding.license.workImage)
            } else {
                Glide.with(this).load(it).into(binding.license.workImage)
            }
        }
        // After a successful submit, the result page shows "submitted" with the current time, not
        // the time from the intent. After this, back closes the screen because the result page is
        // visible.
        viewModel.succeeded.observe(this) {
            if (it) {
                binding.submit.timeText.text = TimeUtils.c(System.currentTimeMillis())
                Glide.with(this).load(DrawableRes.submit_blue).into(binding.submit.statusIcon)
                binding.submit.statusTitle.text = getString(StringResources.identity_submit_status_2)
                binding.submit.statusContent.text = getString(StringResources.identity_submit_content_2)
                binding.license.licenseContainer.isGone = true
                binding.submit.resultContainer.isVisible = true
            }
        }
        viewModel.loading.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }
        viewModel.message.observe(this) {
            if (it.isNotEmpty()) showShortMessage(it)
        }
    }

    companion object
}
