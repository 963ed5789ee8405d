/*
 * Base activity that, right after super.onCreate, runs setupViews, initData and setupListeners in
 * that order, and hands out ViewModels through a provider that is created on first use and scoped
 * to this activity.
 */
package cc.rallatec.hardboiled.doctor.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity<VB : ViewBinding> : BaseVBActivity<VB>() {
    // 创建 ActivityViewModelProvider 实例
    private val activityProvider by lazy {
        ViewModelProvider(this)  // 使用 `this` 获取 Activity 作用域的 ViewModel
    }

    // 创建全局 ViewModelProvider 实例
    private val appProvider by lazy {
        ViewModelProvider(applicationContext as MyApplication)
    }


    /**
     * Because getViewModel always goes through this provider, its instances live in this
     * activity's ViewModelStore and survive configuration changes.
     */
    private fun getViewModelProvider() = activityProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hooks run after super.onCreate, so listeners are attached only once views and data
        // are set up.
        setupViews()
        initData()
        setupListeners()
    }


    /**
     * Asking twice for the same class returns the same instance while the activity's store lives.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: Class<T>,
    ): T = getViewModelProvider().get(modelClass)


    abstract fun setupViews()

    abstract override fun initData()

    abstract fun setupListeners()


}
