package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.resources.DrawableRes

/**
 * Edit text with a clear icon at its end: the owner shows the icon while the field has focus and
 * text; a tap on the icon empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    /** Whether the field has focus. */
    var focusFlag = false
        private set

    private val clearIcon = ContextCompat.getDrawable(context, DrawableRes.login_btn_clear)?.apply {
        val size = if (intrinsicWidth > 0) intrinsicWidth else lineHeight
        setBounds(0, 0, size, size)
    }

    init {
        setClearIconVisible(false)
        onFocusChangeListener = this
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focusFlag = hasFocus
        setClearIconVisible(hasFocus && !text.isNullOrEmpty())
    }

    fun setClearIconVisible(visible: Boolean) {
        val drawables = compoundDrawables
        setCompoundDrawables(drawables[0], drawables[1], if (visible) clearIcon else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - totalPaddingRight
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
