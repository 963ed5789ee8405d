/*
 * Shows today's income total passed in by the caller and a plain, non-paged list of that day's
 * income entries. The view model loads the list once from initData. It publishes the list, a
 * loading flag and error text through LiveData. The observers switch between the list and the
 * empty view, drive the swipe spinner and show error messages. The nested adapter formats each
 * row's amount and time.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.income.today

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityIncomeTodayBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.TimeUtils
import app.resources.ColorRes as ResourcesColors
import app.resources.DrawableRes as ResourcesDrawables
import app.resources.LayoutIds as ResourcesLayouts
import app.resources.StringResources as ResourcesStrings
import app.resources.ViewIds as ResourcesViews
import java.math.BigDecimal
import java.math.BigInteger

/**
 * @describe: 今日收入汇总
 */
class IncomeTodayActivity : BaseVBActivity<ActivityIncomeTodayBinding>() {

    val viewModel by viewModels<IncomeTodayViewModel>()
    private val adapter = IncomeTodayAdapter()

    override fun initView() {
        binding.titleHead.titleText.setText(ResourcesStrings.income_today_title)
        binding.titleHead.backText.setOnClickListener(this::onBackClick)
        binding.swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, ResourcesColors.main))
        // As on the income-sum screen, a BigDecimal must be passed under this key or the cast
        // throws.
        val income = intent.getSerializableExtra("INTENT_KEY_INCOME") as BigDecimal
        binding.tvPrice.text = income.toPlainString()
        //分割线
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, ResourcesDrawables.shape_divider_income_records)?.let {
            itemDecoration.setDrawable(it)
        }
        binding.rvIncome.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvIncome.addItemDecoration(itemDecoration)
        binding.rvIncome.adapter = adapter
    }

    override fun initData() {
        viewModel.loadIncome()
    }

    override fun initListener() {
        viewModel.incomeList.observe(this) {
            // A null or empty list hides the RecyclerView without calling setList, so rows from an
            // earlier load stay in the adapter, only hidden.
            if (it.isNullOrEmpty()) {
                binding.rvIncome.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.rvIncome.visibility = View.VISIBLE
                binding.llEmpty.visibility = View.GONE
                adapter.setList(it)
            }
        }
        viewModel.loading.observe(this) {
            // The spinner follows only the view model's loading flag; this screen attaches no
            // refresh listener to the swipe layout.
            binding.swipeLayout.isRefreshing = it
        }
        viewModel.error.observe(this) {
            if (it.isNotEmpty()) {
                this.showShortMessage(it)
            }
        }
    }


    /**
     * 返回键点击
     */
    private fun onBackClick(view: View) {
        finish()
    }


    class IncomeTodayAdapter : BaseQuickAdapter<QueryFinanceIncomes, BaseViewHolder>(ResourcesLayouts.item_income_records) {

        override fun convert(holder: BaseViewHolder, item: QueryFinanceIncomes) {
            // amount is read as an integer count of hundredths, so "12345" becomes 123.45 and
            // prints as "+123.45". A null amount prints "+0.00", and text that is not an integer
            // throws NumberFormatException.
            val price = "+${BigDecimal(BigInteger(item.amount ?: "0"), 2).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()}"
            // date is treated as seconds and scaled to milliseconds before formatting.
            holder.setText(ResourcesViews.tvTime, TimeUtils.formatWithPattern(item.date * 1000L))
                .setText(ResourcesViews.tvPrice, price)
        }

    }

    companion object

}
