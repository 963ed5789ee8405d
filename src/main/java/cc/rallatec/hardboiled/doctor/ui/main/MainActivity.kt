/*
 * Hosts the two tabs as fragments in one container and switches between them with show and hide.
 * It keeps the unread badge, error toasts and version prompt in step with MainViewModel, and
 * reacts to app-wide LiveEventBus events. initData binds WebSocketService; once connected, the
 * service's listener callbacks ask the view model to refresh messages, and onDestroy clears that
 * listener before unbinding. The logout event finishes every activity and opens the verify-code
 * screen.
 */
package cc.rallatec.hardboiled.doctor.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.databinding.ActivityMainBinding
import cc.rallatec.hardboiled.doctor.push.PushManager
import cc.rallatec.hardboiled.doctor.service.WebSocketService
import cc.rallatec.hardboiled.doctor.ui.chat.ChatFragment
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import cc.rallatec.hardboiled.doctor.ui.mine.MineFragment
import cc.rallatec.hardboiled.doctor.ui.version.VersionActivity
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 主页面: the chat and mine tabs, the socket that signals new messages, version check and push.
 */
class MainActivity : BaseVBActivity<ActivityMainBinding>() {

    val viewModel by viewModels<MainViewModel>()

    /**
     * After the activity is recreated, the fragment manager already holds the tagged fragment, so
     * it is reused instead of adding a second copy.
     */
    private val chatFragment by lazy { supportFragmentManager.findFragmentByTag("chat") ?: ChatFragment() }
    private val mineFragment by lazy { supportFragmentManager.findFragmentByTag("mine") ?: MineFragment() }

    /** The socket only signals; each signal pulls both message feeds. */
    private val socketListener = object : WebSocketService.ConnectionListener {
        override fun onConnected() = pullMessages()
        override fun onNewServiceMessages() = viewModel.delayedMessageRefresh(true)
        override fun onNewMessages() = pullMessages()
    }

    private var socketService: WebSocketService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Only a WebSocketService.LocalBinder yields a service; any other binder leaves
            // socketService null, and then no listener is set.
            socketService = (service as? WebSocketService.LocalBinder)?.getService()
            socketService?.setListener(socketListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            socketService = null
        }
    }

    /**
     * Requests a refresh with both flag values; onNewServiceMessages, by contrast, asks only for
     * true.
     */
    private fun pullMessages() {
        viewModel.delayedMessageRefresh(false)
        viewModel.delayedMessageRefresh(true)
    }

    override fun initView() {
        supportFragmentManager.beginTransaction().apply {
            // The isAdded checks keep a restored fragment from being added twice. commitNow
            // attaches both fragments before selectTab shows one and hides the other.
            if (!chatFragment.isAdded) add(binding.flContainer.id, chatFragment, "chat")
            if (!mineFragment.isAdded) add(binding.flContainer.id, mineFragment, "mine")
        }.commitNow()
        // The chat tab is the one shown at start.
        selectTab(true)
        binding.clChat.setOnClickListener { selectTab(true) }
        binding.clMine.setOnClickListener { selectTab(false) }
    }

    private fun selectTab(chat: Boolean) {
        binding.clChat.isSelected = chat
        binding.clMine.isSelected = !chat
        val show: Fragment = if (chat) chatFragment else mineFragment
        val hide: Fragment = if (chat) mineFragment else chatFragment
        // Show and hide run in one transaction, so exactly one of the two fragments is visible
        // after each click.
        supportFragmentManager.beginTransaction().show(show).hide(hide).commitNow()
    }

    override fun initListener() {
        viewModel.getChatListLiveData().observe(this) { list ->
            val count = list.filter { !it.isService }.sumOf { it.noReadCount }
            // Only items that are not service items count toward the badge. For example, 60 and 50
            // unread give 110, shown as "99+"; a total of 0 hides the badge.
            binding.tvDoctorCount.text = if (count > 99) "99+" else count.toString()
            binding.tvDoctorCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        viewModel.getErrorMessage().observe(this) {
            if (it.isNotEmpty()) showShortMessage(it)
        }
        viewModel.getNewVersion().observe(this) {
            // Only a version code above the installed one opens VersionActivity; a null or equal
            // version does nothing.
            if (it != null && it.version > AppUtils.getAppVersionCode()) {
                startActivity(Intent(this, VersionActivity::class.java).putExtra("INTENT_KEY_ENTITY", it))
            }
        }
        LiveEventBus.get<Any>("EVENT_LOGOUT").observe(this) {
            // Several requests may get a 401 at once: the first event signs out, the rest find this screen finishing.
            if (isFinishing) return@observe
            // The view-model logout runs before every activity is finished and the verify-code
            // screen is started.
            viewModel.logout()
            MyApplication.getInstance().finishAllActivities()
            startActivity(Intent(this, GetVerifyCodeActivity::class.java))
        }
        // The open-chat id set is changed in place and nothing is posted; if the LiveData holds no
        // set, the id is dropped.
        LiveEventBus.get<Int>("EVENT_NOTIFY_CHAT_OPEN").observe(this) { id ->
            viewModel.getOpenChatIds().value?.add(id)
        }
        LiveEventBus.get<Int>("EVENT_NOTIFY_CHAT_CLOSE").observe(this) { id ->
            viewModel.getOpenChatIds().value?.remove(id)
        }
        LiveEventBus.get<Int>("EVENT_NOTIFY_UPDATE_PATIENT").observe(this) { id ->
            viewModel.loadPatientFile(id)
        }
    }

    override fun initData() {
        // BIND_AUTO_CREATE creates the service if needed. The listener is set only when
        // onServiceConnected arrives, so the pullMessages call below covers the first load.
        bindService(Intent(this, WebSocketService::class.java), connection, Context.BIND_AUTO_CREATE)
        PushManager.initPush()
        viewModel.checkNewVersion(AppUtils.getAppVersionCode())
        pullMessages()
    }

    override fun onDestroy() {
        // Clearing the listener first stops socket callbacks from reaching this finishing
        // activity.
        socketService?.setListener(null)
        unbindService(connection)
        super.onDestroy()
    }
}
