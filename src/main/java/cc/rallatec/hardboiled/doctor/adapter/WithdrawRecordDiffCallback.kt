/*
 * Tells DiffUtil how to compare withdraw records, using equals for both checks, so a record with
 * any changed field counts as a different item rather than an updated one.
 */
package cc.rallatec.hardboiled.doctor.adapter

import androidx.recyclerview.widget.DiffUtil
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords

class WithdrawRecordDiffCallback: DiffUtil.ItemCallback<QueryDepositRecords>() {

    override fun areItemsTheSame(oldItem: QueryDepositRecords, newItem: QueryDepositRecords): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: QueryDepositRecords,
        newItem: QueryDepositRecords
    ): Boolean {
        return oldItem == newItem
    }
}
