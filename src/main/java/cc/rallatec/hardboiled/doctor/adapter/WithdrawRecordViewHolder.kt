/*
 * Fills one withdraw row from a deposit record: the amount as a two-decimal figure, a status label
 * picked from the numeric status, and a date taken from the record's sub-list after sorting it
 * with StatusComparator.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ItemWithdrawRecordBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords.DepositRecordsInfo
import app.common.TimeUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import app.resources.StringResources

class WithdrawRecordViewHolder(
    private val binding: ItemWithdrawRecordBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: QueryDepositRecords) {
        // The amount is an integer count of hundredths: "500" shows as 5.00, and null shows as
        // 0.00.
        val decimal = BigDecimal(BigInteger((item.amount ?: "0")), 2).setScale(
            2,
            RoundingMode.DOWN
        )
        // Status codes 0 to 3 map to the submit, progress, success and failed labels, and any
        // other value shows the unknown text.
        when (item.status.toInt()) {
            0 -> {
                binding.tvState.setText(StringResources.withdraw_record_status_submit)
            }
            1 -> {
                binding.tvState.setText(StringResources.withdraw_record_status_progress)
            }
            2 -> {
                binding.tvState.setText(StringResources.withdraw_record_status_success)
            }
            3 -> {
                binding.tvState.setText(StringResources.withdraw_record_status_failed)
            }
            else -> {
                binding.tvState.setText(StringResources.unknown)
            }
        }
        // With a null or empty list, tvDate is cleared, so a recycled row keeps no earlier date.
        binding.tvDate.text = ""
        if (!item.list.isNullOrEmpty()) {
            // sortedWith returns a new list, so item.list keeps its order. The entry with the
            // lowest status comes first, and its date in seconds is shown; for example, entries
            // with statuses 2 and 0 show the date of the status-0 entry.
            val list = item.list.sortedWith(StatusComparator())
            TimeUtils.formatWithPattern(
                (list[0].date.toLong() * 1000L)
            ).also {
                binding.tvDate.text = it
            }
        }
        binding.tvPrice.text = decimal.toPlainString()
    }

    /**
     * Orders sub-records by status, ascending, using the status type's own compareTo.
     */
    private class StatusComparator: Comparator<DepositRecordsInfo> {

        override fun compare(
            o1: DepositRecordsInfo,
            o2: DepositRecordsInfo
        ): Int {
            return o1.status.compareTo(o2.status)
        }

    }
}
