package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.rallatec.hardboiled.doctor.databinding.ViewPermissionBinding

/**
 * The overlay that tells why a permission is asked while the system dialog is up.
 */
class PermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewPermissionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(title: Int, message: Int) {
        binding.tvTitle.setText(title)
        binding.tvContent.setText(message)
    }
}
