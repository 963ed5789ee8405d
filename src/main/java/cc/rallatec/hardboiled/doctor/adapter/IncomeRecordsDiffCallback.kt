/*
 * Tells DiffUtil how to compare two income records: rows match by oid, and a matched row is
 * redrawn only when the records differ by equals.
 */
package cc.rallatec.hardboiled.doctor.adapter

import androidx.recyclerview.widget.DiffUtil
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes

class IncomeRecordsDiffCallback: DiffUtil.ItemCallback<QueryFinanceIncomes>() {

    override fun areItemsTheSame(oldItem: QueryFinanceIncomes, newItem: QueryFinanceIncomes): Boolean {
        // The same oid means the same row, even if other fields changed.
        return oldItem.oid == newItem.oid
    }

    override fun areContentsTheSame(
        oldItem: QueryFinanceIncomes,
        newItem: QueryFinanceIncomes
    ): Boolean {
        return oldItem == newItem
    }
}
