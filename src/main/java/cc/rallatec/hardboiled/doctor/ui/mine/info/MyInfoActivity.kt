/*
 * Shows and edits the signed-in user's profile page. Data comes from a QueryMyInfo passed in the
 * launching intent or, if none is given, from MyInfoViewModel, whose myInfo LiveData rebinds the
 * views on each non-null value. Tapping the avatar opens ImageSourceDialog, which calls back into
 * onImageSourceSelected; after permission the camera or gallery result goes to the view model for
 * upload. The update and logout buttons act on view model state, and the loading and error
 * LiveData drive the dialog and toasts.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.info

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.common.AppPrefs
import app.common.ErrorMessages
import app.common.ImageLoader
import app.common.ImageSourceDialog
import app.common.PermissionHelper
import app.common.PictureSelectorHelper
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityMyInfoBinding
import cc.rallatec.hardboiled.doctor.dialog.LogoutDialog
import cc.rallatec.hardboiled.doctor.http.response.QueryMyInfo
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia

/**
 * 个人信息页面
 */
class MyInfoActivity : BaseVBActivity<ActivityMyInfoBinding>(), ImageSourceDialog.ImageSourceListener {
    /**
     * Created in initView; the avatar click calls show through a safe call, so nothing opens
     * before then.
     */
    private var imagePicker: ImageSourceDialog? = null
    private val viewModel by viewModels<MyInfoViewModel>()

    // 退出登录弹窗
    private val logoutDialog by lazy {
        // Built on first use; confirming the dialog only asks the view model to log out.
        LogoutDialog { viewModel.logout() }
    }

    /**
     * Type 1 leads to the camera and type 2 to the gallery; any other value does nothing.
     */
    override fun onImageSourceSelected(type: Int, view: View) {
        when (type) {
            1 -> {
                PermissionHelper.requestCameraPermission(window.decorView,
                    doOnSuccess = {
                        PictureSelectorHelper.openCamera(this, { result: ArrayList<LocalMedia>? ->
                            if (!result.isNullOrEmpty()) uploadAvatar(result[0].availablePath)
                        })
                    },
                    doOnResult = {
                        ToastUtils.showShort(StringResources.permission_camera_error)
                    }
                )
            }

            2 -> {
                PermissionHelper.requestImagePermission(window.decorView,
                    doOnSuccess = {
                        PictureSelectorHelper.openGallery(this, 1, { result: ArrayList<LocalMedia>? ->
                            if (!result.isNullOrEmpty()) uploadAvatar(result[0].availablePath)
                        })
                    },
                    doOnResult = {
                        ToastUtils.showShort(StringResources.permission_images_error)
                    }
                )
            }
        }
    }

    /**
     * A non-null intent extra is bound directly and skips the network load; otherwise loadMyInfo
     * fetches it. checkApply runs in both cases so applyStatus is ready for the update button.
     */
    override fun initData() {
        // 让 viewModel 发接口
        intent.getParcelableExtra<QueryMyInfo>("INTENT_KEY_DATA")?.run {
            bindInfo(this)
        } ?: run {
            viewModel.loadMyInfo()
        }

        viewModel.checkApply()
    }

    override fun initListener() {
        // Any post of this event reloads the profile, whatever its payload.
        LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").observe(this) {
            viewModel.loadMyInfo()
        }

        viewModel.myInfo.observe(this) { info: QueryMyInfo? ->
            if (info != null) {
                bindInfo(info)
            }
        }

        // 接收退出登录结果
        viewModel.logoutSuccess.observe(this) {
            if (it) { // 退出登录
                // Broadcasts logout with a null payload; this activity does not finish itself
                // here.
                LiveEventBus.get<Any?>("EVENT_LOGOUT").post(null)
            }
        }

        viewModel.loading.observe(this) { it: Boolean ->
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.errorMessage.observe(this) { it: String ->
            if (it.isNotEmpty()) {
                // Empty messages are skipped, so an empty string clears nothing and shows nothing.
                showShortMessage(it)
            }
        }
    }

    override fun initView() {
        imagePicker = ImageSourceDialog(this, this)

        binding.appBar.titleText.setText(StringResources.my_info_title)
        binding.appBar.backText.setOnClickListener {
            finish()
        }

        // 设置头像
        binding.ivHead.setOnClickListener {
            imagePicker?.show(it)
        }

        // 更新信息
        binding.updateUserinfo.setOnClickListener {
            // A null status means the check has not finished, so the user is told to wait and the
            // check is sent again.
            when (viewModel.applyStatus.value) {
                true -> {
                    startActivity(Intent(this, IdentityActivity::class.java))
                }

                false -> {
                    showShortMessageRes(StringResources.my_info_apply_progress)
                }

                else -> {
                    ToastUtils.showShort(StringResources.my_info_apply_loading)
                    viewModel.checkApply()
                }
            }
        }

        binding.tvExit.setOnClickListener {
            logoutDialog.show(supportFragmentManager, LogoutDialog::class.java.name)
        }
    }

    private fun uploadAvatar(path: String) {
        viewModel.uploadAvatar(path)
    }

    private fun bindInfo(info: QueryMyInfo) {
        // Avatar, phone and nickname are read from AppPrefs rather than from info, so only the
        // remaining four fields depend on the passed data.
        ImageLoader.load(AppPrefs.userAvatar, binding.ivHead)

        binding.tvName.text = AppPrefs.userPhone
        binding.tvUsername.text = AppPrefs.userNickname
        binding.tvZhicheng.text = ErrorMessages.getLevelText(info.title)
        binding.tvWorkplace.text = info.workplace
        binding.tvGoodat.text = info.good_at
        binding.userJianjie.text = info.intro
    }

    companion object
}
