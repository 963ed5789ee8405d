/*
 * Shows a search box and renders the matching chats in a RecyclerView. Each text change calls
 * searchChats on ChatSearchViewModel, which posts to searchResults. The observer set in
 * initListener then either shows the empty layout or fills the adapter. Tapping a result hides the
 * keyboard and opens ChatMessageActivity for that chat's showId. The nested adapter binds one chat
 * row and posts an event bus request when patient details are missing.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityChatSearchBinding
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo
import cc.rallatec.hardboiled.doctor.ui.chat.message.ChatMessageActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.ImageLoader
import app.common.TimeUtils
import app.resources.DrawableRes
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds

/**
 * 一个用于搜索聊天消息的 Activity
 * 继承自 BaseVBActivity 和 TextWatcher，以监听文本框的变化
 */
class ChatSearchActivity : BaseVBActivity<ActivityChatSearchBinding>(), TextWatcher {

    // ViewModel，用于处理搜索逻辑和数据
    val viewModel: ChatSearchViewModel by viewModels()
    // RecyclerView 的适配器
    private val adapter = ChatSearchAdapter()

    /**
     * 初始化数据，对搜索输入框调用软键盘工具
     */
    override fun initData() {
        // Opens the soft keyboard on the search field so the user can type straight away.
        KeyboardUtils.showSoftInput(binding.searchInput)
    }

    /**
     * 初始化视图和事件监听器
     */
    override fun initView() {
        // 文本框监听器
        binding.searchInput.addTextChangedListener(this)
        // 返回按钮点击事件
        binding.cancelText.setOnClickListener {
            finish()
        }
        // 配置 RecyclerView
        binding.currentList.layoutManager = LinearLayoutManager(this)
        binding.currentList.adapter = adapter
        // 列表项点击事件
        adapter.setOnItemClickListener { adapter, _, position ->
            KeyboardUtils.hideSoftInput(this)
            // 获取点击的 ChatListWithInfo 对象
            val item = adapter.getItem(position) as ChatListWithInfo
            // 启动聊天界面
            startActivity(Intent(this, ChatMessageActivity::class.java).apply {
                // The chat screen receives the chat's showId under the key INTENT_KEY_ID.
                putExtra("INTENT_KEY_ID", item.chatList.showId)
            })
        }
    }

    /**
     * 初始化监听器，观察 ViewModel 中的数据变化
     */
    override fun initListener() {
        // searchResults starts as an empty list, so this observer shows the empty layout before
        // anything is typed. On an empty result the adapter is not updated and keeps its previous
        // rows, which stay hidden.
        viewModel.searchResults.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                binding.currentList.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.currentList.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                adapter.setList(list)
            }
        }
    }

    // TextWatcher 的方法，此处未使用
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // TextWatcher 的方法，此处未使用
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * 当搜索框文本改变后触发，调用 ViewModel 进行数据搜索
     */
    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit, including deletions, so each keystroke starts a new search; clearing
        // the box produces an empty list.
        viewModel.searchChats(s.toString())
    }

    /**
     * 用于显示搜索结果的 RecyclerView 适配器
     */
    class ChatSearchAdapter :
        BaseQuickAdapter<ChatListWithInfo, BaseViewHolder>(LayoutIds.item_chat) {

        /**
         * A null patient gives an empty avatar URL, so the default patient head is shown, and the
         * log-off string is used as the name. The unread badge shows the count, for example 3, and
         * is hidden when the count is zero or below.
         */
        override fun convert(holder: BaseViewHolder, item: ChatListWithInfo) {
            // 如果病患信息缺失或头像 URL 为空，则发送事件请求更新
            if (item.patient?.name.isNullOrEmpty() || item.patient?.avatar.isNullOrEmpty()) {
                // This runs on every bind, so a row that lacks a patient, name or avatar re-posts
                // its showId each time it is bound again.
                LiveEventBus.get<Int>("EVENT_NOTIFY_UPDATE_PATIENT").post(item.chatList.showId)
            }
            // 使用 ImageLoader 加载头像
            ImageLoader.load(item.patient?.avatar ?: "", holder.getView(ViewIds.iv_avator),
                DrawableRes.head_patient_default, DrawableRes.head_patient_default)
            // 设置视图数据
            holder.setText(ViewIds.tv_username, item.patient?.name ?: StringUtils.getString(StringResources.chat_message_log_off))
                .setText(ViewIds.tv_desc, item.chatList.lastMessage)
                .setText(ViewIds.tv_time, TimeUtils.formatTime(item.chatList.timestamp))
                .setText(ViewIds.tv_doctor_message_count, item.chatList.noReadCount.toString())
                // 如果未读数大于 0，则显示，否则隐藏
                .setGone(ViewIds.tv_doctor_message_count, item.chatList.noReadCount <= 0)
        }
    }
}
