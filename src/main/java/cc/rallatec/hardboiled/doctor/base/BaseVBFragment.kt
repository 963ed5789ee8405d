/*
 * Base fragment that holds a view binding for its type argument only while the view exists: it is
 * inflated in onCreateView and cleared in onDestroyView. Once the view is created, it calls
 * initView, initListener and initData in that order.
 */
package cc.rallatec.hardboiled.doctor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import app.common.SnackbarHelper

abstract class BaseVBFragment<VB: ViewBinding>: BaseFragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    abstract fun initView()

    open fun initListener() {}

    open fun initData() {}

    fun showShortMessage(msg: String) {
        SnackbarHelper.showError(binding.root, msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }
}
