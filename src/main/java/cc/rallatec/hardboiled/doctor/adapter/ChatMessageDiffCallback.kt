/*
 * Decides how paged message rows are matched on update: by message id for identity, and by
 * whole-object equality for whether to redraw.
 */
package cc.rallatec.hardboiled.doctor.adapter

import androidx.recyclerview.widget.DiffUtil
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo

class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatWithInfo>() {

    // 定义 areItemsTheSame 校验逻辑
    override fun areItemsTheSame(oldItem: ChatWithInfo, newItem: ChatWithInfo): Boolean {
        // 按消息 id 判断是否为同一条消息
        return oldItem.chat.id == newItem.chat.id
    }

    // 定义 areContentsTheSame 校验逻辑
    override fun areContentsTheSame(oldItem: ChatWithInfo, newItem: ChatWithInfo): Boolean {
        // Equals compares the full ChatWithInfo, so a change to the attached text, images, audio
        // state or patient rebinds the row.
        return oldItem == newItem
    }
}
