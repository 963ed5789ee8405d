/*
 * Base fragment that runs setupViews, initData and setupListeners in that order from
 * onViewCreated, once the view exists. It resolves ViewModels through the host activity's
 * provider, so fragments in one activity share instances with each other and with the activity.
 */
package cc.rallatec.hardboiled.doctor.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVMFragment<VB : ViewBinding> : BaseVBFragment<VB>() {

    // 创建 FragmentViewModelProvider 实例
    private val fragmentProvider by lazy {
        ViewModelProvider(this)  // 使用 `this` 获取 Fragment 作用域的 ViewModel
    }

    // 获取所属 Activity 的 ViewModelProvider
    private val activityProvider by lazy {
        // requireActivity throws if the fragment is not attached; lazy postpones that call until
        // the first getViewModel.
        ViewModelProvider(requireActivity())  // 获取 Activity 作用域的 ViewModel
    }

    // 获取 App 级别的 ViewModelProvider
    private val appProvider by lazy {
        ViewModelProvider(requireActivity().applicationContext as MyApplication)
    }

    //默认使用 Activity 作用域的 ViewModelProvider
    private fun getViewModelProvider() = activityProvider

    /**
     * A fragment and its host activity requesting the same class receive one shared instance.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>) =
        getViewModelProvider().get(modelClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated fires again whenever the view is recreated, for example when the fragment
        // returns from the back stack, so all three hooks repeat each time.
        setupViews()
        initData()
        setupListeners()
    }

    abstract fun setupViews()

    abstract override fun initData()

    abstract fun setupListeners()
}
