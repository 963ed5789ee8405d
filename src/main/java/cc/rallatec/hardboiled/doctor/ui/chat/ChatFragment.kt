/*
 * Shows the chat list as a paged list with pull-to-refresh, a retry footer and an empty view, fed
 * by ChatViewModel's LiveData. initListener observes the paged data and passes each emission to
 * the adapter; for one fixed phone number it passes a single built-in entry instead. initView
 * wires the search entry, the swipe refresh, item clicks and a load-state listener that switches
 * between the list, the search bar and the empty view.
 */
package cc.rallatec.hardboiled.doctor.ui.chat

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppPrefs
import app.common.Logger
import app.resources.ColorRes
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.adapter.ChatListAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBFragment
import cc.rallatec.hardboiled.doctor.databinding.FragmentChatBinding
import cc.rallatec.hardboiled.doctor.paging.FooterLoadStateAdapter
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import cc.rallatec.hardboiled.doctor.ui.chat.message.ChatMessageActivity
import cc.rallatec.hardboiled.doctor.ui.chat.search.ChatSearchActivity
import cc.rallatec.hardboiled.doctor.ui.patient.detail.PatientDetailActivity

class ChatFragment : BaseVBFragment<FragmentChatBinding>() {

    val viewModel by viewModels<ChatViewModel>()

    /**
     * Held as a field, so the same adapter is reattached each time initView builds the list.
     */
    private val adapter = ChatListAdapter()


    override fun initData() {

    }

    override fun initListener() {
        // Bound to viewLifecycleOwner, so emissions stop reaching the adapter once the view is
        // destroyed.
        viewModel.pagingData.observe(viewLifecycleOwner) { pagedList ->
            // This one account gets a fixed sample entry instead of the paged data
            if (AppPrefs.userPhone == "13000000000"){
                val list = ArrayList<ChatListWithInfo>()
                // PagingData.from makes a static one-item list, so the repository's pagedList is
                // dropped on every emission for this account.
                list.add(ChatListWithInfo(ChatList(0L,0,44,false, 0,"资料已更新", 1678852800000L), Patient(44, "", "用户", "", "", 0L)))
                adapter.submitData(lifecycle, PagingData.from(list))

            }else{
                adapter.submitData(lifecycle, pagedList)
            }
        }
    }

    override fun initView() {
        binding.apply {
            titleHead.titleText.setText(StringResources.chat_title)
            titleHead.backText.visibility = View.GONE

            swipeLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), ColorRes.main))
            rlSearch.setOnClickListener {
                startActivity(Intent(activity, ChatSearchActivity::class.java))
            }

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvCurrent.layoutManager = layoutManager
            // The footer reflects the append load state, and its retry button calls
            // adapter.retry() to repeat the failed page load.
            rvCurrent.adapter = this@ChatFragment.adapter.withLoadStateFooter(FooterLoadStateAdapter { this@ChatFragment.adapter.retry() })

            swipeLayout.setOnRefreshListener {
                // This reloads from the first page; the Loading state then keeps the spinner on
                // through the listener below.
                adapter.refresh()
            }

            // Both targets receive the item's showId under "INTENT_KEY_ID".
            this@ChatFragment.adapter.setOnItemClickListener { _, item ->
                if (AppPrefs.userPhone == "13000000000"){
                    startActivity(Intent(activity, PatientDetailActivity::class.java).putExtra("INTENT_KEY_ID", item.chatList.showId))
                }else{
                    startActivity(Intent(activity, ChatMessageActivity::class.java).putExtra("INTENT_KEY_ID", item.chatList.showId))
                }
            }

            // Only the refresh state is handled here; append states are shown by the footer.
            adapter.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        binding.swipeLayout.isRefreshing = true
                        // rlSearch is left unchanged here, so it keeps whatever visibility the
                        // previous result gave it.
                        binding.rvCurrent.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                    }

                    is LoadState.NotLoading -> {
                        binding.swipeLayout.isRefreshing = false
                        // For example, if the first load returns zero rows, the list and search
                        // bar are hidden and the empty view is shown.
                        if (adapter.itemCount == 0) {
                            binding.rvCurrent.visibility = View.GONE
                            binding.rlSearch.visibility = View.GONE
                            binding.llEmpty.visibility = View.VISIBLE

                        } else {
                            binding.rvCurrent.visibility = View.VISIBLE
                            binding.rlSearch.visibility = View.VISIBLE
                            binding.llEmpty.visibility = View.GONE
                        }
                    }

                    is LoadState.Error -> {
                        binding.swipeLayout.isRefreshing = false
                        // The when subject isn't bound to a variable, so the state has to be cast
                        // again to read its error.
                        val state = loadState.refresh as LoadState.Error
                        // Only logging happens on error; the list and empty view keep their
                        // previous visibility.
                        Logger.log("LoadState Error msg=${state.error.message}")
                    }
                }
            }
        }
    }
}
