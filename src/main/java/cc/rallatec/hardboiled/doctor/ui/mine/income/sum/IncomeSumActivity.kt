/*
 * Shows a total income amount passed in by the caller and, beneath it, a paged, pull-to-refresh
 * list of income records. The view model's LiveData of paging data is fed into a paging adapter.
 * The adapter's load-state listener, not the observer, decides whether the swipe spinner runs and
 * whether the list or the empty view is shown.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.income.sum

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cc.rallatec.hardboiled.doctor.adapter.IncomeRecordsAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityIncomeSumBinding
import cc.rallatec.hardboiled.doctor.paging.FooterLoadStateAdapter
import app.common.Logger
import app.resources.ColorRes as ResourcesColors
import app.resources.DrawableRes as ResourcesDrawables
import app.resources.StringResources as ResourcesStrings
import java.math.BigDecimal

/**
 * @describe: 收入总额
 */
class IncomeSumActivity : BaseVBActivity<ActivityIncomeSumBinding>() {

    val viewModel by viewModels<IncomeSumViewModel>()
    private var adapter = IncomeRecordsAdapter()

    override fun initView() {
        binding.titleHead.titleText.setText(ResourcesStrings.income_sum_title)
        binding.titleHead.backText.setOnClickListener(this::onBackClick)
        binding.swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, ResourcesColors.main))
        // The caller must put a BigDecimal under this key, or the cast throws and the screen fails
        // to open; toPlainString avoids exponent notation, so 1E+3 shows as 1000.
        val income = intent.getSerializableExtra("INTENT_KEY_INCOME") as BigDecimal
        binding.tvPrice.text = income.toPlainString()
        binding.rvIncome.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvIncome.adapter = adapter
        //分割线
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, ResourcesDrawables.shape_divider_income_records)?.let {
            itemDecoration.setDrawable(it)
        }
        binding.rvIncome.addItemDecoration(itemDecoration)
        binding.swipeLayout.setOnRefreshListener { onRefresh() }
        // This replaces the plain adapter set above with one that appends a footer for later-page
        // loading and errors; the footer's retry calls adapter.retry to request the failed page
        // again.
        binding.rvIncome.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
        // Only the refresh state is read, so loading later pages never toggles the spinner or the
        // empty view.
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.NotLoading -> { //结束加载、数据为空
                    binding.swipeLayout.isRefreshing = false
                    if (adapter.itemCount == 0) {
                        binding.rvIncome.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    } else {
                        binding.rvIncome.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                    }
                }
                is LoadState.Loading -> { //加载中
                    binding.swipeLayout.isRefreshing = true
                    binding.rvIncome.visibility = View.VISIBLE
                }
                is LoadState.Error -> { //错误
                    // On error the message is only logged, and the list and empty view keep the
                    // visibility they already had.
                    binding.swipeLayout.isRefreshing = false
                    val state = loadStates.refresh as LoadState.Error
                    Logger.log("LoadState Error msg=${state.error.message}")
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        viewModel.pagingData.observe(this) {
            // submitData is bound to the activity lifecycle, so collecting pages stops when the
            // activity is destroyed.
            adapter.submitData(lifecycle, it)
        }
    }


    /**
     * 返回键点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        // This reloads from the first page; the listener above then sees a Loading refresh state
        // and shows the spinner.
        adapter.refresh()
    }

    companion object

}
