/*
 * Shows one withdrawal record passed by intent. Its amount, stored as an integer count of
 * hundredths, becomes a two-decimal figure for the price text and the adapter prefix. The adapter
 * then lists the record's status steps with their times. The prefix is set before setList so the
 * first bind of a status-0 row already includes it.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.withdraw.detail

import androidx.recyclerview.widget.LinearLayoutManager

import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityWithdrawDetailBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.common.TimeUtils

import java.math.BigDecimal
import java.math.BigInteger

class WithdrawDetailActivity : BaseVBActivity<ActivityWithdrawDetailBinding>() {

    private val adapter = WithdrawDetailAdapter()

    override fun initView() {
        binding.titleHead.titleText.setText(R.string.withdraw_detail)
        binding.titleHead.backText.setOnClickListener { finish() }
        binding.rvWithDraw.layoutManager = LinearLayoutManager(this)
        binding.rvWithDraw.adapter = adapter

        // Key matches the one WithdrawRecordActivity uses; without the extra, item is null, so the
        // amount falls back to "0" and the list to null.
        val item = intent.getParcelableExtra<QueryDepositRecords>("INTENT_KEY_ITEM")
        val amountStr = item?.amount ?: "0"
        // An amount that is not a plain integer string makes BigInteger throw
        // NumberFormatException.
        val data = BigInteger(amountStr)
        // Scale 2 divides the integer by 100, e.g. "12345" gives 123.45; setScale keeps scale 2,
        // so nothing is rounded.
        val amount = BigDecimal(data, 2).setScale(2, BigDecimal.ROUND_DOWN)
        adapter.prefix = amount.toPlainString()
        binding.tvPrice.text = amount.toPlainString()

        adapter.setList(item?.list)
    }

    companion object

    class WithdrawDetailAdapter :
        BaseQuickAdapter<QueryDepositRecords.DepositRecordsInfo, BaseViewHolder>(R.layout.item_withdraw_detail) {

        var prefix = ""

        override fun convert(holder: BaseViewHolder, item: QueryDepositRecords.DepositRecordsInfo) {
            // date holds seconds; the year is left out of the pattern when isSameYear reports
            // true.
            val dateMill = item.date * 1000L
            // The divider is hidden on the last row only.
            holder.setText(
                R.id.tvState,
                when (item.status) {
                    // Only status 0 carries the amount prefix; unknown codes show the record's
                    // comment.
                    0 -> prefix + StringUtils.getString(R.string.withdraw_detail_start)
                    1 -> StringUtils.getString(R.string.withdraw_detail_state_middle)
                    2 -> StringUtils.getString(R.string.withdraw_detail_success)
                    3 -> StringUtils.getString(R.string.withdraw_detail_failure)
                    else -> item.comment
                }
            )
                .setText(
                    R.id.tvTime,
                    if (TimeUtils.isSameYear(dateMill)) TimeUtils.formatWithPattern(dateMill, "MM-dd HH:mm")
                    else TimeUtils.formatWithPattern(dateMill, "yyyy-MM-dd HH:mm")
                )
                .setGone(R.id.viewDivider, holder.layoutPosition == itemCount - 1)
        }
    }
}
