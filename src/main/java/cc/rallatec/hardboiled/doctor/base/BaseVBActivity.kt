/*
 * Base activity that inflates the view binding for its type argument, draws edge to edge and pads
 * the root by the system bars. onCreate runs a fixed order of insets setup, initView, initListener
 * and then initData, so each of these can use binding. Short messages appear as error snackbars
 * and long ones as success snackbars on the root view.
 */
package cc.rallatec.hardboiled.doctor.base

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import app.common.SnackbarHelper

abstract class BaseVBActivity<VB: ViewBinding>: BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before the content is set, so the layout draws behind the system bars and
        // applyWindowInsets then pads it back.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The binding class is resolved from the subclass's VB type argument, and binding must not
        // be read before this line.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        initWindowInsets()
        initView()
        initListener()
        initData()
    }

    open fun initWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->

            applyWindowInsets(v, insets)
        }
    }

    abstract fun initView()

    open fun initListener() {}

    open fun initData() {}

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat):WindowInsetsCompat {
        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Top and sides come from the status bar and bottom from the navigation bar; for example,
        // a 24px status bar and a 48px navigation bar give top 24 and bottom 48. The insets are
        // returned unconsumed, so children still receive them.
        v.setPadding(statusInsets.left, statusInsets.top, statusInsets.right, navInsets.bottom)
        return insets
    }

    fun showShortMessageRes(@StringRes msgRes: Int) {
        showShortMessage(getString(msgRes))
    }

    fun showShortMessage(msg: String) {
        SnackbarHelper.showError(binding.root, msg)
    }

    fun showLongMessageRes(@StringRes msgRes: Int) {
        showLongMessage(getString(msgRes))
    }

    fun showLongMessage(msg: String) {
        SnackbarHelper.showSuccess(binding.root, msg)
    }
}
