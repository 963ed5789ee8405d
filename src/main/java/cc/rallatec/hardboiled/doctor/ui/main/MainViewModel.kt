/*
 * Pulls instant messages for the main screen, stores each one with its text, image or audio parts,
 * and keeps a chat list row per contact holding the unread count and a last-message preview.
 * delayedMessageRefresh starts a pull; handleMessages decodes each body by its cmd,
 * saveChatMessage stores the message and then its parts, and updateChatList merges the row. A
 * consultation from a patient also starts loadPatientFile, which saves the patient or deletes that
 * chat row. The UI fills openChatIds through getOpenChatIds, and that list decides whether new
 * messages count as read.
 */
package cc.rallatec.hardboiled.doctor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetImMsg
import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo
import cc.rallatec.hardboiled.doctor.http.response.NewVersion
import cc.rallatec.hardboiled.doctor.repository.ChatListRepository
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.ImRepository
import cc.rallatec.hardboiled.doctor.repository.MessageRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.ChatAudio
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatList
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage
import cc.rallatec.hardboiled.doctor.room.entity.ChatText
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.common.AppPrefs
import app.common.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.StringResources

/**
 * 主页面数据源
 */
class MainViewModel : BaseViewModel() {
    //版本检测、问诊单
    private val mRepository by lazy { DoctorRepository() }

    //消息拉取
    private val mImRepository by lazy { ImRepository() }

    //聊天数据操作
    private val mChatRepository by lazy { MessageRepository() }

    //聊天列表操作
    private val mChatListRepository by lazy { ChatListRepository() }

    //患者列表操作
    private val mPatientRepository by lazy { PatientRepository() }

    //错误提示
    private val mErrorMessage = MutableLiveData<String>()

    //新版本信息
    private val mNewVersion = MutableLiveData<NewVersion?>()

    //当前打开的聊天窗口(列表)
    private val openChatIds = MutableLiveData<ArrayList<Int>>(arrayListOf())

    //加载标识
    private val mLoading = MutableLiveData(false)

    //本地聊天数据
    private val chatListLiveData: LiveData<List<ChatList>> =
        mChatRepository.getLiveChatLists(AppPrefs.userUid)

    /**
     * Exposed as mutable; logout reads it and skips its work once it is true.
     */
    val loading: MutableLiveData<Boolean>
        get() = mLoading

    fun getChatListLiveData(): LiveData<List<ChatList>> {
        return chatListLiveData
    }

    fun getErrorMessage(): MutableLiveData<String> = mErrorMessage

    fun getNewVersion(): MutableLiveData<NewVersion?> = mNewVersion

    fun getOpenChatIds(): MutableLiveData<ArrayList<Int>> {
        return openChatIds
    }

    /**
     * 检查是否打开会话
     */
    private fun isChatOpen(value: Int): Boolean {
        // Scans every open id; a null list counts as no chat open. Example: open ids [5, 9] with
        // value 9 gives true.
        var open = false
        openChatIds.value?.let {
            for (i in it) {
                if (value == i) {
                    open = true
                }
            }
        }
        return open
    }

    /**
     * 更新患者数据
     */
    private fun savePatient(item: GetPatientInfo, birthday: Long) {
        // Runs on IO; birthday arrives already in milliseconds.
        viewModelScope.launch(Dispatchers.IO) {
            val patient = Patient(
                item.uid,
                item.avatar,
                item.nickname,
                item.mark_name,
                item.phone,
                birthday
            )
            mPatientRepository.updatePatients(patient)
        }
    }

    /**
     * 消息处理
     */
    private fun handleMessages(isService: Boolean, beanList: List<GetImMsg>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Oldest first, and each step overwrites the row's preview and timestamp in turn, so
            // the newest message in the batch is the one left in the chat list.
            for (item in beanList.sortedBy { it.date }) {
                // Server dates are in seconds, so 12 becomes 12000 ms; the read flag is true when
                // the sender's chat is currently open.
                val chat = ChatMessage(
                    null,
                    isService,
                    item.sender,
                    item.receiver,
                    item.version,
                    item.date * 1000L,
                    isChatOpen(item.sender),
                    item.cmd
                )
                // Carries showId, isService, preview and timestamp into updateChatList; the
                // preview starts empty and is filled by the matching cmd branch.
                val list = ChatList(
                    null,
                    AppPrefs.userUid,
                    item.sender,
                    isService,
                    0,
                    "",
                    item.date * 1000L
                )
                // A failed decode or parse is printed and skipped, so the rest of the batch still
                // runs, but that message updates no chat row.
                try {
                    // The body is base64 text that decodes to UTF-8 JSON.
                    val body = String(EncodeUtils.base64Decode(item.body), Charsets.UTF_8)
                    // A cmd outside 1 to 4 saves no message, yet still reaches updateChatList with
                    // an empty preview and raises the unread count.
                    when (item.cmd) {
                        1 -> {//文本
                            val bodyText = Gson().fromJson(body, GetImMsg.BodyText::class.java)
                            val out = buildChatWithInfo(chat, bodyText.text, null, null)
                            saveChatMessage(out)
                            list.lastMessage = bodyText.text
                        }
                        2 -> {//图片
                            val type = object : TypeToken<ArrayList<GetImMsg.BodyImage?>>() {}.type
                            val imageList = Gson().fromJson<ArrayList<GetImMsg.BodyImage>>(body, type)
                            val out = buildChatWithInfo(chat, null, imageList, null)
                            saveChatMessage(out)
                            // The preview gives the image count, so two images give "[图片]*2".
                            list.lastMessage = "[图片]*" + imageList.size
                        }
                        3 -> {//语音
                            val audio = Gson().fromJson(body, GetImMsg.BodyAudio::class.java)
                            val out = buildChatWithInfo(chat, null, null, audio)
                            saveChatMessage(out)
                            list.lastMessage = "[语音]"
                        }
                        4 -> {//图文问诊
                            val textImage = Gson().fromJson(body, GetImMsg.BodyTextImage::class.java)
                            val out = buildChatWithInfo(chat, textImage.text, textImage.images, null)
                            saveChatMessage(out)
                            list.lastMessage = "[问诊咨询]"
                            //非后台消息加载问诊单
                            if (!isService) {
                                // loadPatientFile starts its own coroutine, so this loop does not
                                // wait for the patient fetch.
                                loadPatientFile(item.sender)
                            }
                        }
                    }
                    updateChatList(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 更新聊天列表消息
     */
    private suspend fun updateChatList(list: ChatList) {
        // A showId equal to Int.MAX_VALUE writes no chat row at all.
        if (list.showId == Int.MAX_VALUE) return
        var stored = mChatListRepository.queryChatLists(AppPrefs.userUid, list.showId)
        if (stored == null)
            // A new row starts at count 0; the step below makes it 1 unless the chat is open.
            stored = ChatList(
                null,
                AppPrefs.userUid,
                list.showId,
                list.isService,
                0,
                list.lastMessage,
                list.timestamp
            )
        // Example: a stored count of 3 becomes 4 while the chat is closed, and resets to 0 if it
        // is open.
        stored.noReadCount = if (isChatOpen(list.showId)) 0 else stored.noReadCount + 1
        stored.lastMessage = list.lastMessage
        stored.timestamp = list.timestamp
        // The same insert call writes a new row, which has a null id, or the queried row with its
        // existing id.
        mChatListRepository.insertChatLists(stored)
    }

    /**
     * 更新聊天消息到本地存储
     */
    private suspend fun saveChatMessage(info: ChatWithInfo) {
        // The message goes in first because its returned id links each text, image and audio row
        // through chatCreatorId.
        val insertedId = mChatRepository.insertMessage(info.chat)
        if (info.text != null) {
            info.text!!.chatCreatorId = insertedId
            mChatRepository.insertTexts(info.text!!)
        }
        for (chatImage in info.imageList) {
            chatImage.chatCreatorId = insertedId
        }
        // Called even when the list is empty, because the spread passes no rows.
        mChatRepository.insertImages(*info.imageList.toTypedArray())
        if (info.audio != null) {
            info.audio!!.chatCreatorId = insertedId
            mChatRepository.insertAudios(info.audio!!)
        }
    }

    /**
     * 构建消息实列
     */
    private fun buildChatWithInfo(
        chat: ChatMessage,
        text: String? = null,
        imageList: List<GetImMsg.BodyImage>? = null,
        audio: GetImMsg.BodyAudio? = null
    ): ChatWithInfo {
        // Creator id 0 is overwritten with the inserted message id in saveChatMessage.
        val chatText = if (text != null) ChatText(null, 0, text) else null
        val chatImages = java.util.ArrayList<ChatImage>()
        if (imageList != null) {
            for (bodyImage in imageList) {
                chatImages.add(
                    ChatImage(
                        null,
                        0,
                        bodyImage.url,
                        bodyImage.width,
                        bodyImage.height
                    )
                )
            }
        }
        // Duration arrives in seconds, so 7 becomes 7000 ms.
        val chatAudio = if (audio != null) ChatAudio(
            null, 0, audio.url,
            audio.duration * 1000L
        ) else null
        return ChatWithInfo(chat, chatText, chatImages, chatAudio)
    }

    /**
     * 加载问诊单
     */
    fun loadPatientFile(patientId: Int) {
        // The patient info fetch runs inside the collect of the patient file fetch, so it waits
        // for the file; errors from both are swallowed and nothing is posted.
        viewModelScope.launch(Dispatchers.Main) {
            mRepository.fetchPatientFile(patientId)
                .flowOn(Dispatchers.IO)
                .catch { }
                .onCompletion { }
                .collect { patientFile ->
                    var birthday: Long = 0
                    // With no file, birthday stays 0; the file's seconds value is converted to
                    // milliseconds.
                    if (patientFile != null) birthday = patientFile.birthday * 1000L
                    mRepository.fetchPatientInfo(patientId)
                        .flowOn(Dispatchers.IO)
                        .catch { }
                        .collect {
                            // A null info does nothing; uid 0 deletes this patient's chat row, and
                            // any other uid saves the patient with the birthday worked out above.
                            if (it == null) {
                                return@collect
                            } else if (it.uid == 0) {
                                deleteChatList(patientId)
                            } else {
                                savePatient(it, birthday)
                            }
                        }
                }
        }
    }

    /**
     * 删除该患者的会话列表
     */
    private fun deleteChatList(patientId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Looks up only the row owned by the current user for this patient; with no row there
            // is nothing to delete.
            val chatList = mChatListRepository.queryChatLists(AppPrefs.userUid, patientId)
            chatList?.let {
                mChatListRepository.deleteChatLists(it)
            }
        }
    }

    /**
     * 退出登录
     */
    @Synchronized
    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            // Once loading is true, later calls do nothing, and nothing in this class sets it back
            // to false.
            if (mLoading.value != true) {
                mLoading.postValue(true)
                // Clears the token, the logged-in flag and the uid, so later reads of
                // AppPrefs.userUid give 0.
                AppPrefs.userToken = ""
                AppPrefs.loggedIn = false
                AppPrefs.userUid = 0
            }
        }
    }

    /**
     * 延迟消息刷新
     */
    fun delayedMessageRefresh(isService: Boolean, timeMillis: Long = 0L) {
        // The wait runs on IO, and the default of 0 means no wait; isService then picks the
        // patient or the service message loader.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(timeMillis)
            }
            when {
                !isService -> mImRepository.loadPatientMessages()
                else -> mImRepository.loadServiceMessages()
            }.flowOn(Dispatchers.IO)
                .catch { }
                .collect {
                    // Null batches are ignored; handleMessages starts its own IO job for each
                    // batch it gets.
                    if (it != null) handleMessages(isService, it)
                }
        }
    }

    /**
     * 检测新版本
     */
    fun checkNewVersion(versionCode: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Load errors become an error message for the UI; a successful result is posted as is
            // and may be null.
            mRepository.fetchUpdates(2, versionCode)
                .flowOn(Dispatchers.IO)
                .catch {
                    mErrorMessage.postValue(
                        ErrorMessages.getErrorMessage(StringResources.error_system_new_version_get, it)
                    )
                }
                .collect { mNewVersion.postValue(it) }
        }
    }
}
