/*
 * Lists withdrawal records page by page. Paged data from the ViewModel's LiveData is submitted to
 * a paging adapter. The adapter's refresh load state drives the swipe-refresh spinner and the
 * empty view, while pull-to-refresh and footer retry call back into the adapter. Tapping a record
 * opens WithdrawDetailActivity with that record as an extra.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.withdraw.record

import android.content.Intent
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.adapter.WithdrawRecordAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityWithdrawRecordBinding
import cc.rallatec.hardboiled.doctor.paging.FooterLoadStateAdapter
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.detail.WithdrawDetailActivity

import app.common.Logger

class WithdrawRecordActivity : BaseVBActivity<ActivityWithdrawRecordBinding>() {

    private val viewModel by viewModels<WithdrawRecordViewModel>()
    private var adapter = WithdrawRecordAdapter()

    override fun initData() {
    }

    override fun initView() {
        binding.titleHead.titleText.setText(R.string.withdraw_record)
        binding.titleHead.backText.setOnClickListener { finish() }

        binding.swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main))
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        binding.rvRecord.adapter = adapter
        // The default divider is replaced only when the drawable resource resolves.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            this,
            R.drawable.shape_divider_income_records
        )?.let { itemDecoration.setDrawable(it) }
        binding.rvRecord.addItemDecoration(itemDecoration)

        binding.swipeLayout.setOnRefreshListener {
            adapter.refresh()
        }
        // Replaces the adapter set above with a concatenated one that adds the load-state footer,
        // whose button retries failed loads.
        binding.rvRecord.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
        // Only the refresh state is read, so append loads shown in the footer never toggle the
        // spinner or empty view.
        adapter.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.NotLoading -> {
                    binding.swipeLayout.isRefreshing = false

                    // itemCount comes from the paging adapter, not the footer-wrapped one, so a
                    // loaded but empty result shows the empty layout.
                    if (adapter.itemCount == 0) {
                        binding.rvRecord.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    } else {
                        binding.rvRecord.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                    }
                }
                is LoadState.Loading -> {
                    binding.swipeLayout.isRefreshing = true
                    binding.rvRecord.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    // On error the spinner stops and the message is logged; the list and empty
                    // view keep their last visibility.
                    binding.swipeLayout.isRefreshing = false
                    Logger.log("LoadState Error msg=${(state.refresh as LoadState.Error).error.message}")
                }
            }

        }
        adapter.setListener { _, item ->
            Intent(this, WithdrawDetailActivity::class.java).apply {
                // Key must match the one WithdrawDetailActivity reads.
                putExtra("INTENT_KEY_ITEM", item)
            }.run {
                startActivity(this)
            }
        }
    }

    override fun initListener() {
        viewModel.pagingData.observe(this) {
            // Each new PagingData emission replaces the previous one, collected under the activity
            // lifecycle.
            adapter.submitData(lifecycle, it)
        }
    }
}
