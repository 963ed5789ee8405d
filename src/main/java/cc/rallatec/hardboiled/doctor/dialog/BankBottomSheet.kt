/*
 * Bottom sheet whose onCreateView fills a RecyclerView with a fixed list of bank names. The host
 * registers a callback through setOnBankSelectListener. Tapping a row passes that row's name to
 * the callback and dismisses the sheet. The callback is held only in this instance's field.
 */
package cc.rallatec.hardboiled.doctor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ItemBankBinding
import cc.rallatec.hardboiled.doctor.databinding.ViewBankBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet (view_bank) listing the banks a withdrawal can go to; a tap hands the bank's name
 * to the listener and closes the sheet.
 */
class BankBottomSheet : BottomSheetDialogFragment() {

    /**
     * These names are what the rows show and what the listener receives; list order is row order.
     */
    private val banks = listOf(
        "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行",
        "中国邮政储蓄银行", "招商银行", "中信银行", "浦发银行", "兴业银行"
    )
    private var listener: ((String) -> Unit)? = null

    /**
     * Register before the sheet is shown; with no listener, a tap only dismisses.
     */
    fun setOnBankSelectListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewBankBinding.inflate(inflater, container, false)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        // The anonymous adapter reads banks directly, so the rows stay fixed for the sheet's
        // lifetime.
        binding.contentList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemBankBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Binding from itemView on each bind means the holder itself keeps no fields.
                ItemBankBinding.bind(holder.itemView).nameText.text = banks[position]
                holder.itemView.setOnClickListener {
                    // position is captured when the row is bound, which matches the row because
                    // banks never changes.
                    listener?.invoke(banks[position])
                    dismiss()
                }
            }

            override fun getItemCount() = banks.size
        }
        return binding.root
    }
}
