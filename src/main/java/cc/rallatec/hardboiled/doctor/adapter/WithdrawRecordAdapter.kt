/*
 * Shows paged withdraw records: PagingDataAdapter supplies items diffed by
 * WithdrawRecordDiffCallback, each row is inflated from ItemWithdrawRecordBinding and filled by
 * WithdrawRecordViewHolder, and a tap goes to the one listener set through setListener.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ItemWithdrawRecordBinding
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords

class WithdrawRecordAdapter: PagingDataAdapter<QueryDepositRecords, WithdrawRecordViewHolder>(
    WithdrawRecordDiffCallback()
) {

    /**
     * Only one listener is kept. A later setListener replaces it, and until one is set, taps do
     * nothing.
     */
    private var listener: ((WithdrawRecordViewHolder, QueryDepositRecords)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawRecordViewHolder {
        return WithdrawRecordViewHolder(
            ItemWithdrawRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: WithdrawRecordViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is not
        // bound or given a click listener here.
        val item = getItem(position)
        item?.let {
            holder.bind(it)
            // The click lambda captures the position and item from bind time, not the position at
            // the moment of the tap.
            holder.itemView.setOnClickListener { clickView ->
                handleItemClick(position, this, holder, it, clickView)
            }
        }
    }

    private fun handleItemClick(
        position: Int,
        adapter: WithdrawRecordAdapter,
        holder: WithdrawRecordViewHolder,
        records: QueryDepositRecords,
        view: View
    ) {
        if (position == RecyclerView.NO_POSITION) return
        adapter.listener?.invoke(holder, records)
    }

    fun setListener(listener: (WithdrawRecordViewHolder, QueryDepositRecords)->Unit) {
        this.listener = listener
    }
}
