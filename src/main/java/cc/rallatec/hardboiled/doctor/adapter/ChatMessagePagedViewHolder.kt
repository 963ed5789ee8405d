/*
 * Binds one chat message row for any of the layouts ChatMessageAdapter chooses. Every child view
 * is looked up once, at construction, and kept nullable, because each layout holds only some of
 * these ids; each write goes through ?. so absent views are skipped. bind sets the time line and
 * avatar, then routes by itemViewType to bindText, bindImages or bindAudio. Greeting rows get a
 * patient title plus both text and images. The holder is reused across messages of the same view
 * type, so each bind overwrites what the last one set.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.AppPrefs
import app.common.ImageLoader
import app.common.TimeUtils

/**
 * 聊天消息列表 Adapter 的 ViewHolder
 * @param rootView 布局根 view
 */
class ChatMessagePagedViewHolder constructor(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * A null result here means the inflated layout has no such id, not that data is missing.
     */
    private val timeView: TextView? = rootView.findViewById(R.id.tv_time)
    private val headView: ImageView? = rootView.findViewById(R.id.iv_head)
    private val textView: TextView? = rootView.findViewById(R.id.tv_text)
    private val bgView: View? = rootView.findViewById(R.id.viewBg)
    private val imageView: ImageView? = rootView.findViewById(R.id.iv_image)
    private val imageCountView: TextView? = rootView.findViewById(R.id.tv_image)
    private val audioLayout: ConstraintLayout? = rootView.findViewById(R.id.cl_audio)
    private val durationView: TextView? = rootView.findViewById(R.id.tv_duration)
    private val audioIcon: ImageView? = rootView.findViewById(R.id.iv_audio)
    private val playedIcon: ImageView? = rootView.findViewById(R.id.iv_audio_played)
    private val titleView: TextView? = rootView.findViewById(R.id.tv_title)
    private val contentView: TextView? = rootView.findViewById(R.id.tv_content)

    //绑定图片
    private fun bindImages(chatImageList: List<ChatImage>?) {
        // Null and empty lists both hide the background, the count and the image together, so a
        // recycled row shows no stale picture.
        if (chatImageList.isNullOrEmpty()) {
            bgView?.visibility = View.GONE
            imageCountView?.visibility = View.GONE
            imageView?.visibility = View.GONE
        } else {
            bgView?.visibility = View.VISIBLE
            imageCountView?.visibility = View.VISIBLE
            imageView?.visibility = View.VISIBLE
            // The badge shows how many images the message has, but only the first image is loaded,
            // using its own width and height.
            imageCountView?.text = chatImageList.size.toString()
            ImageLoader.loadImage(
                bgView,
                imageView,
                chatImageList[0].width,
                chatImageList[0].height,
                150f,
                0f,
                45f,
                45f,
                chatImageList[0].url
            )
        }
    }

    //绑定文本
    private fun bindText(text: String?) {
        textView?.text = text
        // Text layouts use tv_text and greeting layouts use tv_content; writing both lets one call
        // serve either, since the missing view is null.
        contentView?.text = text
    }

    //绑定语音
    private fun bindAudio(chatAudio: ChatAudio?) {
        chatAudio?.let {
            // A null audio object skips all of this block.
            durationView?.text = "${it.audioDuration / 1000}s"
            // The unplayed marker is visible until audioPlayed becomes true.
            playedIcon?.visibility = if (it.audioPlayed) View.GONE else View.VISIBLE
            // 语音条宽度随时长增长
            val audioWidth = SizeUtils.dp2px(it.audioDuration / 1000f * 5 / 3 + 100)
            val layoutParams = audioLayout?.layoutParams
            layoutParams?.width = audioWidth
            // Reassigning layoutParams is what applies the new width; changing the field alone
            // does not trigger a layout pass.
            audioLayout?.layoutParams = layoutParams
            val animationDrawable = audioIcon?.background as AnimationDrawable
            // The animation starts only if it is not already running, so rebinding a playing
            // message keeps it going smoothly. Any non-playing state stops it.
            if (it.audioPlaying) {
                if (!animationDrawable.isRunning) animationDrawable.start()
            } else {
                animationDrawable.stop()
            }
        }
    }

    /**
     * 数据绑定到 view
     * @param item 消息实体 bean
     * @param showTime 是否展示时间
     */
    fun bind(item: ChatWithInfo?, showTime: Boolean) {
        item?.let {
            // The adapter decides showTime from the gap to the earlier message; here it only
            // formats the date or hides the line.
            when (showTime) {
                true -> {
                    timeView?.text = TimeUtils.formatDate(item.chat.date)
                    timeView?.visibility = View.VISIBLE
                }

                false -> {
                    timeView?.visibility = View.GONE
                }
            }
            // 1~4 为发送的消息，5~8 为接收的消息
            when (itemViewType) {
                CHAT_TEXT_SEND, CHAT_IMAGE_SEND, CHAT_AUDIO_SEND, CHAT_TEXT_IMAGE_SEND -> {
                    // Sent rows always use the logged-in user's avatar from AppPrefs.
                    headView?.let { ImageLoader.loadAvatar(AppPrefs.userAvatar, it) }
                }

                CHAT_TEXT_RECEIVE, CHAT_IMAGE_RECEIVE, CHAT_AUDIO_RECEIVE, CHAT_TEXT_IMAGE_RECEIVE -> {
                    // Service messages hide the head view. Other received rows make it visible
                    // again, because a recycled holder may have hidden it.
                    if (item.chat.isService) {
                        headView?.visibility = View.GONE
                    } else {
                        headView?.let { v ->
                            v.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(item.patient?.avatar.orEmpty(),
                                v,
                                R.drawable.head_patient_default,
                                R.drawable.head_patient_default)
                        }
                    }
                }
            }

            //绑定数据
            when (itemViewType) {
                // Text rows bind only text, image rows only images, and audio rows only audio;
                // CHAT_EMPTY matches nothing and binds no content.
                CHAT_TEXT_SEND, CHAT_TEXT_RECEIVE -> bindText(item.text?.text)
                CHAT_IMAGE_SEND, CHAT_IMAGE_RECEIVE -> bindImages(item.imageList)
                CHAT_AUDIO_SEND, CHAT_AUDIO_RECEIVE -> bindAudio(item.audio)
                CHAT_TEXT_IMAGE_SEND, CHAT_TEXT_IMAGE_RECEIVE -> {
                    val patient = item.patient
                    // A birthday of 0 counts as unknown. The sender is then posted for a patient
                    // update on every bind until data arrives, and the title is cleared.
                    if (patient != null && patient.birthday != 0L) {
                        val age = TimeUtils.getAge(patient.birthday)
                        // The title reads name, a space, the age from getAge, then the localized
                        // age unit.
                        titleView?.text = "${patient.name} $age${StringUtils.getString(R.string.patient_detail_age_unit)}"
                    } else {
                        LiveEventBus.get<Int>("EVENT_NOTIFY_UPDATE_PATIENT").post(item.chat.senderId)
                        titleView?.text = ""
                    }
                    bindText(item.text?.text)
                    bindImages(item.imageList)
                }
            }
        }

    }
}
