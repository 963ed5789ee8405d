/*
 * Supplies the current user's chat list as LiveData of paged data for ChatFragment.
 */
package cc.rallatec.hardboiled.doctor.ui.chat

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.ChatListRepository

class ChatViewModel : BaseViewModel() {
    private val repository by lazy { ChatListRepository() }
    /**
     * userUid is read once, when the ViewModel is created; cachedIn keeps loaded pages in
     * viewModelScope, so a new observer receives them.
     */
    val pagingData =
        repository.getPagedChatLists(AppPrefs.userUid)
            .cachedIn(viewModelScope)
            .asLiveData()

}
