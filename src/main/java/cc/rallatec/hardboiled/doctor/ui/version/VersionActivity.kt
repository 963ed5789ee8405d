/*
 * Shows an update prompt for the NewVersion passed in the launching intent, lets the user download
 * the APK and installs it once the download finishes. initView reads the entity and wires both
 * buttons, while initListener maps the view model's LiveData onto the views. A force value of 2
 * hides the cancel button and blocks the back button.
 */
package cc.rallatec.hardboiled.doctor.ui.version

import android.view.View
import androidx.activity.viewModels
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityVersionBinding
import cc.rallatec.hardboiled.doctor.http.response.NewVersion
import com.blankj.utilcode.util.AppUtils

class VersionActivity : BaseVBActivity<ActivityVersionBinding>() {
    val viewModel: VersionViewModel by viewModels()

    private var newVersion: NewVersion? = null

    override fun initData() {}

    override fun initListener() = with(viewModel) {
        progress.observe(this@VersionActivity) { value ->
            if (value > 0) {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvUpgrade.isEnabled = false
                binding.progressBar.progress = value
            }
        }

        // Fires once a download succeeds, and AppUtils installs the file at that Uri.
        downloadUri.observe(this@VersionActivity) { uri ->
            uri?.let { AppUtils.installApp(it) }
        }

        loading.observe(this@VersionActivity) {
            binding.tvUpgrade.isEnabled = !it
        }

        errorMessage.observe(this@VersionActivity) { message ->
            if (message.isNotEmpty()) showShortMessage(message)
        }
    }

    override fun onBackPressed() {
        // When force is 2, the back press is swallowed. A null entity or any other value goes back
        // normally.
        if (newVersion?.force != 2) super.onBackPressed()
    }


    override fun initView() {
        newVersion = intent.getParcelableExtra("INTENT_KEY_ENTITY")
        // A missing entity yields -1, so the cancel button stays visible.
        if (newVersion?.force ?: -1 == 2) binding.tvCancel.visibility = View.GONE
        binding.tvContent.text = newVersion?.content
        binding.tvCancel.setOnClickListener(::onCloseClicked)
        binding.tvUpgrade.setOnClickListener(::onDownloadClicked)
    }


    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        finish()
    }

    private fun onDownloadClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        // Does nothing if the entity or its url is null. The file name falls back to
        // "Hisensor_nothing" when version is null.
        newVersion?.url?.also {
            viewModel.startDownload(
                "Hisensor_${newVersion?.version ?: "nothing"}",
                it
            )
        }
    }

    companion object

}
