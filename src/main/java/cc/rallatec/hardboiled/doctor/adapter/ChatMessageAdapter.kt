/*
 * Shows one conversation's messages as a paged list, choosing one of nine layouts per row from who
 * sent the message and its cmd code. getItemViewType picks the type, and onCreateViewHolder
 * inflates the matching layout through getLayoutRes. onBindViewHolder passes the message and a
 * show-time flag to ChatMessagePagedViewHolder, then attaches the click callback to the tappable
 * part of that layout. The callback stored by setOnItemClickListener is shared by all rows and
 * read only when a tap happens.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_EMPTY
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_SEND
import app.common.AppPrefs

open class ChatMessageAdapter : PagingDataAdapter<ChatWithInfo, ChatMessagePagedViewHolder>(ChatMessageDiffCallback()) {
    private var itemClickListener: ((ChatMessagePagedViewHolder, ChatWithInfo) -> Unit)? = null
    override fun onBindViewHolder(holder: ChatMessagePagedViewHolder, position: Int) {
        // Placeholder rows from paging are null and are left unbound.
        val item = getItem(position) ?: return
        //是否展示时间：与上一条消息间隔 5 分钟及以上才展示
        val isShowTime = if (position == itemCount - 1) {
            true
        } else {
            // An unloaded neighbour gives null and counts as 0L, which makes the gap huge, so the
            // time is shown.
            item.chat.date - (getItem(position + 1)?.chat?.date ?: 0L) >= 300000L
        }
        holder.bind(item, isShowTime)

        // Runs after bind on every bind, so the listeners always capture the item currently shown.
        bindClickListeners(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessagePagedViewHolder {
        return ChatMessagePagedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                getLayoutRes(viewType), parent, false
            )
        )
    }

    // 发送的消息类型为 1~4，接收的消息类型为 5~8；cmd 1:文本 2:图片 3:语音 4:问诊问候
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A message whose sender matches the logged-in uid is drawn as sent. A null placeholder
        // item falls to the receive branch with a null cmd and becomes CHAT_EMPTY, as does any cmd
        // outside 1 to 4.
        return if (item?.chat?.senderId == AppPrefs.userUid) {
            when (item.chat.cmd) {
                1 -> CHAT_TEXT_SEND
                2 -> CHAT_IMAGE_SEND
                3 -> CHAT_AUDIO_SEND
                4 -> CHAT_TEXT_IMAGE_SEND
                else -> CHAT_EMPTY
            }
        } else {
            when (item?.chat?.cmd) {
                1 -> CHAT_TEXT_RECEIVE
                2 -> CHAT_IMAGE_RECEIVE
                3 -> CHAT_AUDIO_RECEIVE
                4 -> CHAT_TEXT_IMAGE_RECEIVE
                else -> CHAT_EMPTY
            }
        }
    }

    /**
     * Receives only the values getItemViewType returns. Each send/receive pair uses mirrored
     * layouts, and cmd 4 maps to the greet layouts; any other type gets item_chat_empty.
     */
    private fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            CHAT_TEXT_SEND -> R.layout.item_chat_text_send
            CHAT_IMAGE_SEND -> R.layout.item_chat_image_send
            CHAT_AUDIO_SEND -> R.layout.item_chat_audio_send
            CHAT_TEXT_IMAGE_SEND -> R.layout.item_chat_greet_send
            CHAT_TEXT_RECEIVE -> R.layout.item_chat_text_receive
            CHAT_IMAGE_RECEIVE -> R.layout.item_chat_image_receive
            CHAT_AUDIO_RECEIVE -> R.layout.item_chat_audio_receive
            CHAT_TEXT_IMAGE_RECEIVE -> R.layout.item_chat_greet_receive
            else -> R.layout.item_chat_empty
        }
    }

    /**
     * 设置 item 的点击监听器
     * @param listener 监听器 holder:holder，bean:消息实体对象
     */
    fun setOnItemClickListener(listener: (ChatMessagePagedViewHolder, ChatWithInfo) -> Unit) {
        // Replaces any earlier listener; existing rows pick it up on their next tap because the
        // field is read at click time.
        this.itemClickListener = listener
    }

    /**
     * 初始化消息 Item 中可点击 View 的点击事件
     */
    private fun bindClickListeners(holder: ChatMessagePagedViewHolder, bean: ChatWithInfo) {
        // The tappable view depends on the row type: the text bubble, the image frame, the audio
        // bar or the greeting card. CHAT_EMPTY rows match no branch and get no listener.
        if (holder.layoutPosition == RecyclerView.NO_POSITION) return
        val itemView = holder.itemView
        when (holder.itemViewType) {
            CHAT_TEXT_SEND, CHAT_TEXT_RECEIVE -> {
                // The !! requires every text layout to contain tv_text; the same holds for
                // fl_image, cl_audio and cl_greet in their layouts, or binding throws.
                val tv: TextView = itemView.findViewById<TextView>(R.id.tv_text)!!
                tv.setOnClickListener { itemClickListener?.invoke(holder, bean) }
            }

            CHAT_IMAGE_SEND, CHAT_IMAGE_RECEIVE -> {
                val card: FrameLayout = itemView.findViewById<FrameLayout>(R.id.fl_image)!!
                card.setOnClickListener { itemClickListener?.invoke(holder, bean) }
            }

            CHAT_AUDIO_SEND, CHAT_AUDIO_RECEIVE -> {
                val card: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_audio)!!
                card.setOnClickListener { itemClickListener?.invoke(holder, bean) }
            }

            CHAT_TEXT_IMAGE_SEND, CHAT_TEXT_IMAGE_RECEIVE -> {
                val card: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_greet)!!
                card.setOnClickListener { itemClickListener?.invoke(holder, bean) }
            }
        }
    }
}
