/*
 * Runs a doctor identity check as three pages inside one screen: a basic-info form, a
 * license-photo page and a review-status page. All three live in one binding and are switched by
 * setting their visibility. initView reads the status, reason and time extras to pick the starting
 * page and the status text. Typed fields stay in the views, while the level and the two photo
 * paths live in view model LiveData that initListener mirrors back into the views. submitLicense
 * passes everything to viewModel.submit, and the succeeded observer then switches to the status
 * page.
 */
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
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import app.common.ErrorMessages as FormatUtils
import app.common.ImageSourceDialog
import app.common.PermissionHelper
import app.common.PictureSelectorHelper
import picker.OptionPickerDialog
import app.resources.DrawableRes
import app.resources.StringResources

/**
 * Acts as the listener of its own ImageSourceDialog, so the camera or gallery choice comes back
 * through onImageSourceSelected with the view that opened the dialog.
 */
class IdentityActivity : BaseVBActivity<ActivityIdentityBinding>(), ImageSourceDialog.ImageSourceListener {
    val viewModel: IdentityViewModel by viewModels()
    private var imageSourceDialog: ImageSourceDialog? = null
    /**
     * Review status from the INTENT_KEY_STATUS extra, 0 when absent. initView picks the first page
     * from it, and handleBackAction treats any nonzero value as meaning a status page exists to
     * return to.
     */
    private var status: Int = 0
    /**
     * One picker instance is reused, and showLevelPicker sets its data and listener again on every
     * call.
     */
    private val picker by lazy { OptionPickerDialog(this) }
    /**
     * The list order is the wheel order: the picked index is turned back into a level by parsing
     * the option text at that index.
     */
    private val levelOptions by lazy {
        listOf(
            getString(StringResources.text_doctor_level_one),
            getString(StringResources.text_doctor_level_two),
            getString(StringResources.text_doctor_level_three),
            getString(StringResources.text_doctor_level_four),
            getString(StringResources.text_doctor_level_five)
        )
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Only
     * RESULT_OK writes the returned RESULT_KEY_NAME extra into the address field, so a cancel
     * leaves the previous address.
     */
    private val cityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.basic.addressText.setText(result.data?.getStringExtra("RESULT_KEY_NAME"))
            }
        }

    /**
     * Hardware back follows the same one-page-back logic as the title bar back text.
     */
    override fun onBackPressed() {
        handleBackAction()
    }

    /**
     * Steps back one page, checked in the order basic, license, submit. From basic it goes to the
     * status page when a status exists, otherwise it closes. From license it goes back to basic,
     * and from the status page it closes. If no page is visible, it does nothing.
     */
    fun handleBackAction() {
        if (binding.basic.root.isVisible) {
            if (status != 0) {
                binding.basic.root.isGone = true
                binding.submit.root.isVisible = true
            } else finish()
        } else if (binding.license.root.isVisible) {
            binding.basic.root.isVisible = true
            binding.license.root.isGone = true
        } else if (binding.submit.root.isVisible) {
            finish()
        }
    }

    /**
     * Collects one hint per blank field and joins them, so every missing field is reported in one
     * toast. For example, a blank name and a blank intro give both hints together. The license
     * page replaces the basic page only when the joined message is empty.
     */
    fun validateBasicInfo() {
        val message = FormatUtils.joinLines(arrayListOf<String>().apply {
            if (binding.basic.nameInput.text.isBlank()) {
                add(getString(StringResources.identity_basic_name_hint))
            }
            if (binding.basic.titleText.text.isBlank()) {
                add(getString(StringResources.identity_basic_title_hint))
            }
            if (binding.basic.addressText.text.isBlank()) {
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
            ToastUtils.showShort(message)
        } else {
            binding.basic.root.isGone = true
            binding.license.root.isVisible = true
        }
    }

    private fun openCitySelector() {
        cityLauncher.launch(Intent(this, SelectCityActivity::class.java))
    }

    /**
     * Preselects the current level by turning viewModel.level into its text and matching it
     * against levelOptions. If nothing matches, for example when level is still null, the wheel
     * starts on index 0.
     */
    private fun showLevelPicker() {
        // 查找当前等级在选项中的索引
        var selectedIndex = 0
        // The loop does not stop at a match, so selectedIndex ends on the last matching option.
        levelOptions.forEachIndexed { index, option ->
            if (option == FormatUtils.getLevelText(viewModel.level.value)) {
                selectedIndex = index
            }
        }
        picker.setTitle(getString(StringResources.identity_basic_title))
        picker.setData(levelOptions)
        picker.setCyclic(false)
        picker.setSelected(selectedIndex)
        // Only the first wheel index is used. The level field is filled by the level observer
        // in initListener, not here.
        picker.setOnSelectListener { option1, _, _ ->
            viewModel.level.postValue(FormatUtils.parseLevel(levelOptions[option1]))
            // Dismisses only if the picker is still showing, since the selection may arrive after
            // it has closed.
            if (picker.isShowing) picker.dismiss()
        }
        picker.show()
    }

    /**
     * The anchor decides where the picked path goes: the work photo view writes to workPhoto, and
     * the title photo view writes to titlePhoto. Which values other than 1 (camera) and 2 (gallery) do
     * nothing.
     */
    override fun onImageSourceSelected(which: Int, anchor: View) {
        when (anchor) {
            binding.license.licenseWorkIcon -> {
                // 1 为拍照，2 为相册
                when (which) {
                    1 -> {
                        // The camera opens only in the granted callback, and a refusal shows the
                        // camera error instead. A null or empty result leaves workPhoto unchanged,
                        // and only the first item's path is kept.
                        PermissionHelper.requestCameraPermission(window.decorView, {
                            PictureSelectorHelper.openCamera(this@IdentityActivity, { result ->
                                if (!result.isNullOrEmpty()) viewModel.workPhoto.postValue(result[0].availablePath)
                            })
                        }, {
                            ToastUtils.showShort(StringResources.permission_camera_error)
                        })
                    }

                    2 -> {
                        PermissionHelper.requestImagePermission(window.decorView, {
                            // The gallery opens only after image permission is granted. As with
                            // the camera, only the first returned item's path is posted.
                            PictureSelectorHelper.openGallery(
                                this@IdentityActivity,
                                1,
                                { result ->
                                    if (!result.isNullOrEmpty()) viewModel.workPhoto.postValue(result[0].availablePath)
                                }
                            )
                        }, {
                            ToastUtils.showShort(StringResources.permission_images_error)
                        })
                    }
                }
            }

            // Same flow as the work photo branch, but the path goes to titlePhoto.
            binding.license.licenseTitleIcon -> {
                when (which) {
                    1 -> {
                        PermissionHelper.requestCameraPermission(window.decorView, {
                            PictureSelectorHelper.openCamera(this@IdentityActivity, { result ->
                                if (!result.isNullOrEmpty()) viewModel.titlePhoto.postValue(result[0].availablePath)
                            })
                        }, {
                            ToastUtils.showShort(StringResources.permission_camera_error)
                        })
                    }

                    2 -> {
                        PermissionHelper.requestImagePermission(window.decorView, {
                            PictureSelectorHelper.openGallery(
                                this@IdentityActivity,
                                1,
                                { result ->
                                    if (!result.isNullOrEmpty()) viewModel.titlePhoto.postValue(result[0].availablePath)
                                }
                            )
                        }, {
                            ToastUtils.showShort(StringResources.permission_images_error)
                        })
                    }
                }
            }
        }
    }

    /**
     * Both photo paths are required, and a null value counts as empty. The level sent is parsed
     * back from the title text shown on screen, not read from viewModel.level. The outcome arrives
     * through the loading, message and succeeded observers.
     */
    fun submitLicense() {
        val workPhoto = viewModel.workPhoto.value.orEmpty()
        val license = viewModel.titlePhoto.value.orEmpty()
        val message = FormatUtils.joinLines(arrayListOf<String>().apply {
            if (workPhoto.isEmpty()) add(getString(StringResources.identity_license_work_hint2))
            if (license.isEmpty()) add(getString(StringResources.identity_license_title_hint2))
        })
        if (message.isNotEmpty()) {
            ToastUtils.showShort(message)
        } else {
            // Argument order is name, level, address, workplace, good-at, intro, work photo, title
            // photo.
            viewModel.submit(
                binding.basic.nameInput.text.toString(),
                FormatUtils.parseLevel(binding.basic.titleText.text.toString()),
                binding.basic.addressText.text.toString(),
                binding.basic.workplaceInput.text.toString(),
                binding.basic.goodAtInput.text.toString(),
                binding.basic.introInput.text.toString(),
                workPhoto,
                license
            )
        }
    }

    /**
     * Nothing is loaded on start; the page state comes only from the intent extras and user input.
     */
    override fun initData() = Unit

    override fun initView() {
        // 初始化弹窗
        imageSourceDialog = ImageSourceDialog(this, this)
        // 初始化信息
        status = intent.getIntExtra("INTENT_KEY_STATUS", 0)
        val message = intent.getStringExtra("INTENT_KEY_REASON")
        // Defaults to 0 when the extra is missing, and that 0 is still formatted into the date
        // text below.
        val time = intent.getLongExtra("INTENT_KEY_TIME_MILLIS", 0)
        binding.apply {
            titleHead.titleText.text = getString(StringResources.identity_title)
            // Loads placeholder pictures into both upload icons and sample pictures into the three
            // example icons before any photo exists. The photo observers later replace the upload
            // placeholders.
            Glide.with(this@IdentityActivity).load(DrawableRes.doctor_btn_pic)
                .into(license.licenseWorkIcon)
            Glide.with(this@IdentityActivity).load(DrawableRes.doctor_btn_pic).into(license.licenseTitleIcon)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic02).into(license.licenseTitleExampleIcon)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic01).into(license.licenseWorkExampleIcon)
            Glide.with(this@IdentityActivity).load(DrawableRes.login_pic03).into(license.licenseTitleExample2Icon)
            submit.dateText.text = TimeUtils.millis2String(time)
            // 按审核状态切换显示的页面
            when (status) {
                // Status 1 hides the basic and license pages, leaving the status page with the
                // blue icon and the fixed status text.
                1 -> {
                    basic.root.isGone = true
                    license.root.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.submit_blue)
                        .into(submit.statusIcon)
                    submit.statusText.text = getString(StringResources.identity_submit_status_2)
                    submit.contentText.text = getString(StringResources.identity_submit_content_2)
                }

                // Status 3 shows the failure icon and uses the INTENT_KEY_REASON extra as the body
                // text, which may be null.
                3 -> {
                    basic.root.isGone = true
                    license.root.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.login_ic_step_fail)
                        .into(submit.statusIcon)
                    submit.statusText.text = getString(StringResources.identity_submit_status_3)
                    submit.contentText.text = message
                }

                // Status 4 also hides both resubmit controls, so the flow cannot be restarted from
                // this page.
                4 -> {
                    basic.root.isGone = true
                    license.root.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.login_ic_step_fail)
                        .into(submit.statusIcon)
                    submit.statusText.text = getString(StringResources.identity_submit_status_4)
                    submit.contentText.text = getString(StringResources.identity_submit_content_4)
                    submit.resubmitTitleText.isGone = true
                    submit.resubmitText.isGone = true
                }

                else -> {
                    // Any other status, including the default 0, starts on the basic page. The
                    // status page is still filled with the blue icon and status text, which the
                    // succeeded observer later sets again.
                    license.root.isGone = true
                    submit.root.isGone = true
                    Glide.with(this@IdentityActivity).load(DrawableRes.submit_blue)
                        .into(submit.statusIcon)
                    submit.statusText.text = getString(StringResources.identity_submit_status_2)
                    submit.contentText.text = getString(StringResources.identity_submit_content_2)
                }
            }
            titleHead.backText.setOnClickListener { handleBackAction() }
            basic.titleText.setOnClickListener { showLevelPicker() }
            basic.addressText.setOnClickListener { openCitySelector() }
            basic.confirmText.setOnClickListener { validateBasicInfo() }
            license.confirmText.setOnClickListener { submitLicense() }
            license.licenseWorkIcon.setOnClickListener { imageSourceDialog?.show(binding.license.licenseWorkIcon) }
            license.licenseTitleIcon.setOnClickListener { imageSourceDialog?.show(binding.license.licenseTitleIcon) }
            // Restarts at the basic page. The form views keep whatever text they held, so earlier
            // input stays filled in.
            submit.resubmitText.setOnClickListener {
                binding.basic.root.isVisible = true
                binding.license.root.isGone = true
                binding.submit.root.isGone = true
            }
            submit.connectText.setOnClickListener {
                // Passes the customer service number from resources to PhoneUtils.dial.
                PhoneUtils.dial(getString(StringResources.customer_service_number))
            }
        }
    }

    override fun initListener() {
        // Observers are bound to this activity's lifecycle. Values posted from the picker and
        // photo callbacks reach these observers on the main thread.
        viewModel.level.observe(this) {
            // This reads level.value, which is the same value the observer receives.
            binding.basic.titleText.setText(FormatUtils.getLevelText(viewModel.level.value))
        }
        // A null or empty path puts back the placeholder, and any other value is loaded as the
        // picked image.
        viewModel.workPhoto.observe(this) {
            if (it.isNullOrEmpty()) {
                Glide.with(this).load(DrawableRes.doctor_btn_pic).into(binding.license.licenseWorkIcon)
            } else {
                Glide.with(this).load(it).into(binding.license.licenseWorkIcon)
            }
        }
        viewModel.titlePhoto.observe(this) {
            if (it.isNullOrEmpty()) {
                Glide.with(this).load(DrawableRes.doctor_btn_pic).into(binding.license.licenseTitleIcon)
            } else {
                Glide.with(this).load(it).into(binding.license.licenseTitleIcon)
            }
        }
        // Only true switches pages, so false is ignored. The date shows the current time because
        // the submission has just finished.
        viewModel.succeeded.observe(this) {
            if (it) {
                binding.submit.dateText.text = TimeUtils.millis2String(System.currentTimeMillis())
                Glide.with(this).load(DrawableRes.submit_blue).into(binding.submit.statusIcon)
                binding.submit.statusText.text = getString(StringResources.identity_submit_status_2)
                binding.submit.contentText.text = getString(StringResources.identity_submit_content_2)
                binding.license.root.isGone = true
                binding.submit.root.isVisible = true
            }
        }
        // Shows or hides the base class loading dialog while a submit is in progress.
        viewModel.loading.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }
        // Empty messages are skipped, so clearing the message does not raise a blank toast.
        viewModel.message.observe(this) {
            if (it.isNotEmpty()) showShortMessage(it)
        }
    }

    companion object
}
