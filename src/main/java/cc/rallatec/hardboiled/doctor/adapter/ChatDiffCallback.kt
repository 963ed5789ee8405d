/*
 * Decides how paged chat-list rows are matched when the list changes: the same conversation is
 * recognised by its chat id, and redrawn only when the whole entry differs.
 */
package cc.rallatec.hardboiled.doctor.adapter

import androidx.recyclerview.widget.DiffUtil
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo

class ChatDiffCallback : DiffUtil.ItemCallback<ChatListWithInfo>() {
    override fun areItemsTheSame(oldItem: ChatListWithInfo, newItem: ChatListWithInfo): Boolean {
        // Rows with the same chatList id are treated as one conversation, so a changed entry is
        // updated in place instead of removed and re-added.
        return oldItem.chatList.id == newItem.chatList.id
    }

    override fun areContentsTheSame(oldItem: ChatListWithInfo, newItem: ChatListWithInfo): Boolean {
        // Uses whole-object equals, so any change in the chat list, its patient or other info
        // rebinds the row.
        return oldItem == newItem
    }
}
