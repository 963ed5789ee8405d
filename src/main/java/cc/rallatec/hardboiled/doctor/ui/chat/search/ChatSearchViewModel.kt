/*
 * Looks up patients by the typed text and gathers the current user's chat with each one into
 * searchResults, which ChatSearchActivity observes. Both repositories are created lazily on the
 * first search.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.ChatListRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.ChatListWithInfo
import app.common.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 一个用于搜索聊天消息的 ViewModel
 * 它负责处理搜索逻辑和数据获取
 */
class ChatSearchViewModel : BaseViewModel() {

    // 聊天列表仓库，延迟初始化
    private val chatListRepository by lazy { ChatListRepository() }
    // 病患信息仓库，延迟初始化
    private val patientRepository by lazy { PatientRepository() }

    /**
     * 一个 LiveData，用于保存搜索结果
     * 初始值为一个空的 ArrayList
     */
    val searchResults = MutableLiveData<List<ChatListWithInfo>>(ArrayList())

    /**
     * 根据用户输入的文本搜索聊天记录
     * 它在协程中后台执行
     */
    fun searchChats(content: String) {
        // Runs on the main dispatcher within viewModelScope, so the job is cancelled when the
        // ViewModel is cleared; each call launches a separate job.
        viewModelScope.launch(Dispatchers.Main) {
            val listWithInfo = ArrayList<ChatListWithInfo>()
            // Blank means empty or whitespace only, for example three spaces; in that case an
            // empty list is posted without any query.
            if (content.isBlank()) {
                // 如果搜索内容为空，则直接更新 LiveData 并返回空列表
                searchResults.postValue(listWithInfo)
                return@launch
            }
            // 根据搜索内容查找病患
            val patients = patientRepository.findPatientByUid(content)
            // For example, three matched patients, one of whom has no chat with the current user,
            // give a two-item result.
            patients.forEach { patient ->
                // 遍历病患，并获取对应的聊天记录
                val target =
                    chatListRepository.getChatListWithInfo(AppPrefs.userUid, patient.userId)

                if (target != null) {
                    // 如果找到聊天记录，则将其添加到结果列表中
                    listWithInfo.add(target)
                }
            }

            // 更新 LiveData 以显示搜索结果
            searchResults.postValue(listWithInfo)
        }
    }
}
