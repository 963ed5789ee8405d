/*
 * Shows finance income records from a PagingData stream. Each row is inflated from
 * ItemIncomeRecordsBinding into an IncomeRecordsViewHolder, and IncomeRecordsDiffCallback matches
 * old and new records when the data changes.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import cc.rallatec.hardboiled.doctor.databinding.ItemIncomeRecordsBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes

class IncomeRecordsAdapter : PagingDataAdapter<QueryFinanceIncomes, IncomeRecordsViewHolder>(IncomeRecordsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeRecordsViewHolder {
        val binding = ItemIncomeRecordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncomeRecordsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IncomeRecordsViewHolder, position: Int) {
        // getItem returns null for a record that paging has not loaded yet; that row is left
        // unbound until the data arrives.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }
}
