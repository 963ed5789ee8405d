/*
 * Edits a single text value for its caller and hands it back as the activity result. The intent
 * extras fill the title, description, starting text and hint. The confirm button checks the input
 * against an optional regex, then either shows a toast and stays open or returns RESULT_OK with
 * the text under RESULT_KEY_INPUT.
 */
package cc.rallatec.hardboiled.doctor.ui

import android.content.Intent
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityEditTextBinding
import com.blankj.utilcode.util.ToastUtils
import java.util.regex.Pattern
import app.resources.StringResources

/**
 * 通过该页面编辑不同的内容
 */
class EditTextActivity : BaseVBActivity<ActivityEditTextBinding>() {

    override fun initView() {
        binding.titleHead.titleText.text = intent.getStringExtra(INTENT_KEY_TITLE)
        binding.titleHead.recordText.setText(StringResources.complete)
        val regex: String? = intent.getStringExtra(INTENT_KEY_REGEX)
        binding.describeText.text = intent.getStringExtra(INTENT_KEY_DESCRIBE)
        binding.inputEdit.setText(intent.getStringExtra(INTENT_KEY_TEXT))
        binding.inputEdit.hint = intent.getStringExtra(INTENT_KEY_HINT)

        binding.closeIcon.setOnClickListener { _ ->
            binding.inputEdit.setText("")
        }
        // Leaving by back sets no result, so the caller gets Android's default RESULT_CANCELED.
        binding.titleHead.backText.setOnClickListener { _ ->
            finish()
        }
        binding.titleHead.recordText.setOnClickListener { _ ->
            val input = binding.inputEdit.text.toString()
            // matches() needs the whole input to fit, so a regex of \d+ rejects "12a"; with no
            // regex every input, even an empty one, passes.
            val check = regex?.let {
                // The pattern is compiled on every confirm tap; a malformed regex extra throws
                // here.
                val matcher = Pattern.compile(it).matcher(input)
                matcher.matches()
            } ?: true
            if (!check) {
                ToastUtils.showShort(StringResources.edit_text_input)
            } else {
                val data = Intent().apply {
                    putExtra(RESULT_KEY_INPUT, input)
                }
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        private const val INTENT_KEY_TITLE: String = "INTENT_KEY_TITLE"
        private const val INTENT_KEY_DESCRIBE: String = "INTENT_KEY_DESCRIBE"
        private const val INTENT_KEY_TEXT: String = "INTENT_KEY_TEXT"
        private const val INTENT_KEY_HINT: String = "INTENT_KEY_HINT"

        // regex : 输入结果正则匹配，如果为 null 则跳过检查
        private const val INTENT_KEY_REGEX: String = "INTENT_KEY_REGEX"

        private const val RESULT_KEY_INPUT: String = "RESULT_KEY_INPUT"
    }
}
