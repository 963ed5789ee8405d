/*
 * Shows an entered code one character per cell, while a single input field holds the actual text.
 * A length filter caps that field at the number of cells. Every text change redraws the cells and
 * underlines, then tells the listener either the full code or that the code is incomplete.
 * requestCodeFocus and hideKeyboard drive the soft keyboard for that field.
 */
package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import cc.rallatec.hardboiled.doctor.databinding.PhoneCodeBinding

/**
 * Four-cell SMS code input: a hidden edit field takes the digits and each cell shows one; the line
 * under the next cell to fill is highlighted.
 */
class PhoneCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    interface OnInputListener {
        fun onCodeComplete(code: String)
        fun onCodeCleared()
    }

    private val binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * cells and lines are matched by index. Their size sets both the maximum length and the
     * completion test.
     */
    private val cells = listOf(binding.code1, binding.code2, binding.code3, binding.code4)
    private val lines = listOf(binding.line1, binding.line2, binding.line3, binding.line4)
    private var listener: OnInputListener? = null

    /** The digits entered so far. */
    val phoneCode: String
        get() = binding.codeInput.text.toString()

    init {
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(cells.size))
        binding.codeLayout.setOnClickListener { requestCodeFocus() }
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                showCode()
                // onCodeCleared fires on every change that leaves fewer characters than cells, not
                // only when the field empties, so a listener sees it after each partial entry.
                if (s.length == cells.size) listener?.onCodeComplete(s.toString())
                else listener?.onCodeCleared()
            }
        })
        // Draws the initial empty state, with the first line highlighted.
        showCode()
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    fun requestCodeFocus() {
        binding.codeInput.requestFocus()
        // Focus is requested first, so the keyboard opens for the input field rather than whatever
        // had focus.
        imm().showSoftInput(binding.codeInput, 0)
    }

    fun hideKeyboard() {
        imm().hideSoftInputFromWindow(binding.codeInput.windowToken, 0)
    }

    private fun imm() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun showCode() {
        val code = phoneCode
        cells.forEachIndexed { i, cell -> cell.text = if (i < code.length) code[i].toString() else "" }
        lines.forEachIndexed { i, line ->
            val color = if (i == code.length) ColorRes.main else ColorRes.separator
            line.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }
}
