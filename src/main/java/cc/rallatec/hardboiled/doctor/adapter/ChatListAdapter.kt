/*
 * Shows conversations from a PagingData stream. Each row inflates ItemChatBinding into a
 * ChatListPagedViewHolder, which fills in the views. Taps go to one callback stored by
 * setOnItemClickListener, which is read only when a tap happens.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ItemChatBinding
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo

class ChatListAdapter : PagingDataAdapter<ChatListWithInfo, ChatListPagedViewHolder>(ChatDiffCallback()) {

    private var itemClickListener: ((ChatListPagedViewHolder, ChatListWithInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatListPagedViewHolder {
        val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatListPagedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatListPagedViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is not bound.
        val item = getItem(position) ?: return
        holder.bind(item)
        // The click lambda captures the item bound here, so the callback receives the entry that
        // was on screen when the row was last bound.
        holder.itemView.setOnClickListener {
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener?.invoke(holder, item)
        }
    }

    /**
     * 设置 item 的点击监听器
     * @param listener 监听器 holder:holder，item:会话列表实体对象
     */
    fun setOnItemClickListener(listener: (ChatListPagedViewHolder, ChatListWithInfo) -> Unit) {
        // Replaces any earlier listener; rows bound before this call still use it, because each
        // click reads the field.
        this.itemClickListener = listener
    }
}
