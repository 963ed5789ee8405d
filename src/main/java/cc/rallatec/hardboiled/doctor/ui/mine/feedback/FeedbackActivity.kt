/*
 * Collects feedback text and a phone field and sends them through FeedbackViewModel. The submit
 * button is enabled only while the text is non-empty, and a counter shows the length out of 200.
 * Text over 200 characters is rejected before submitting. Observers show or hide a loading dialog,
 * show error messages, and on success show a toast and close the page.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.feedback

import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityFeedbackBinding

import com.blankj.utilcode.util.ToastUtils

import app.resources.DrawableRes
import app.resources.StringResources

/**
 *
 *意见反馈页面
 */
class  FeedbackActivity : BaseVBActivity<ActivityFeedbackBinding>() {

    val viewModel: FeedbackViewModel by viewModels()

    override fun initView(){
        val titleVB = binding.titleHead
        titleVB.titleText.setText(StringResources.feedback_title)
        titleVB.backText.setOnClickListener {
            finish()
        }
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every character counts, whitespace included, so a single space enables submit;
                // typing "ab" gives len 2 and shows "2/200".
                val len = s.toString().length
                if (len > 0) {
                    binding.tvSubmit.setBackgroundResource(DrawableRes.shape_button_main)
                    binding.tvSubmit.isEnabled = true
                } else {
                    binding.tvSubmit.setBackgroundResource(DrawableRes.shape_button_gray)
                    binding.tvSubmit.isEnabled = false
                }
                binding.tvNum.setText("${len}/200")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvSubmit.setOnClickListener {
            submitFeedback()
        }
    }

    override fun initData(){}


    override fun initListener() {
        // The initial false value is delivered on observe but ignored; only a posted true shows
        // the toast and finishes.
        viewModel.successLiveData.observe(this) { success ->
            if (success) {
                ToastUtils.showShort(StringResources.feedback_success)
                finish()
            }
        }

        viewModel.loadingLiveData.observe(this) { isLoading ->

            if (isLoading) {
                showLoadingDialog(getString(StringResources.feedback_loading))
            } else {
                dismissLoadingDialog()
            }
        }

        // Empty messages are skipped so that no blank message is shown.
        viewModel.errorLiveData.observe(this) { message ->

            if (message.isNotEmpty()) {
                showShortMessage(message)
            }
        }
    }


    private fun submitFeedback() {
        val content = binding.editContent.text.toString()
        val phone = binding.editPhone.text.toString()
        // This is the only check before submitting; the phone text is passed on without
        // validation.
        if (content.length > 200) {
            showShortMessage(getString(StringResources.feedback_content_length_error))
            return
        }
        viewModel.submitFeedback(phone, content)

    }
}
