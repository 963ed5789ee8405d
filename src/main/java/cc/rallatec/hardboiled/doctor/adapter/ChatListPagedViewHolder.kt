/*
 * Fills one conversation row with the avatar, display name, last message, formatted time and
 * unread badge. When the patient's name or avatar is missing, it also posts the conversation's
 * showId on the "EVENT_NOTIFY_UPDATE_PATIENT" bus so the data can be refreshed elsewhere. For
 * service chats it never posts.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.databinding.ItemChatBinding
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.ImageLoader
import app.common.TimeUtils

/**
 * 会话列表 Adapter 的 ViewHolder
 * @param binding 布局 ViewBinding
 */
class ChatListPagedViewHolder(private val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatListWithInfo) {
        // 患者名称或头像缺失时通知更新患者信息
        if (item.patient?.name.isNullOrEmpty() || item.patient?.avatar.isNullOrEmpty()) {
            // This check runs on every bind, so a row whose patient data is still missing posts
            // again each time it is scrolled into view.
            if (!item.chatList.isService) {
                LiveEventBus.get<Int>("EVENT_NOTIFY_UPDATE_PATIENT").post(item.chatList.showId)
            }
        }
        // A null avatar becomes an empty string, so the default patient head serves as both
        // placeholder and error image.
        ImageLoader.loadAvatar(
            item.patient?.avatar ?: "",
            binding.ivAvator,
            R.drawable.head_patient_default,
            R.drawable.head_patient_default
        )
        // The remark name wins when non-empty. Otherwise the real name is used. If the patient or
        // its name is null, the log-off string is shown instead.
        binding.tvName.text = item.patient?.markName.let {
            if (it.isNullOrEmpty()) {
                item.patient?.name ?: StringUtils.getString(R.string.chat_message_log_off)
            } else {
                it
            }
        }
        binding.tvLastMessage.text = item.chatList.lastMessage
        binding.tvTime.text = TimeUtils.formatDate(item.chatList.timestamp)
        binding.tvUnread.text = item.chatList.noReadCount.toString()
        // The count text is always set, but the badge is shown only for counts above zero. At 0 it
        // is GONE, not just empty.
        binding.tvUnread.visibility = if (item.chatList.noReadCount > 0) View.VISIBLE else View.GONE
    }
}
