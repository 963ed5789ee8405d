/*
 * Fills one income row: the amount, stored as an integer count of hundredths, gets a plus sign and
 * two decimals, and the date is formatted through TimeUtils.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ItemIncomeRecordsBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes
import app.common.TimeUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class IncomeRecordsViewHolder(
    private val binding: ItemIncomeRecordsBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: QueryFinanceIncomes) {
        // BigDecimal with scale 2 reads the integer as hundredths, so "12345" shows as 123.45 and
        // a null amount as 0.00; a string that is not an integer makes BigInteger throw.
        val decimal = BigDecimal(BigInteger((item.amount ?: "0")), 2).setScale(
            2,
            RoundingMode.DOWN
        )
        "+${decimal.toPlainString()}".also { binding.tvPrice.text = it }
        // The date is scaled by 1000, from seconds to milliseconds, before formatting.
        item.date.toLong().times(1000L).let { binding.tvTime.text = TimeUtils.formatWithPattern(it) }
    }
}
