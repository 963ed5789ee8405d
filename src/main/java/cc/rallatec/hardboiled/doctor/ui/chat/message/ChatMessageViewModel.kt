/*
 * Drives a chat screen: it exposes a paged message stream picked by the recipient id, sends text,
 * audio and image messages, flips audio playback flags in local storage, marks a conversation read
 * and fetches patient info. Each send posts true to sendingState, uploads any local files to OSS
 * (fetching credentials first when the stored token is invalid), calls the IM repository's send
 * flow and, for each value it emits, runs a message action on IO with this view model. Failures
 * post to errorMessage, and sendingState returns to false when the flow completes. recipientIdFlow
 * is state shared by the message stream, text sending, read marking and patient fetching, and it
 * starts at -1.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.bean.AliOssResult
import cc.rallatec.hardboiled.doctor.http.request.SendImImageRequest
import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo
import cc.rallatec.hardboiled.doctor.repository.ChatListRepository
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.ImRepository
import cc.rallatec.hardboiled.doctor.repository.MessageRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.ChatImage
import cc.rallatec.hardboiled.doctor.room.entity.ChatWithInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import com.blankj.utilcode.util.StringUtils
import app.common.AppPrefs
import app.common.OssUploader
import java.text.DecimalFormat
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.StringResources

class ChatMessageViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel(){

    /**
     * Value 0 switches messagesFlow to the global media stream, and Int.MAX_VALUE makes
     * sendTextMessage call sendText with no recipient; any other id, such as 42, pages
     * getPagedMessages(42, AppPrefs.userUid).
     */
    val recipientIdFlow = MutableStateFlow(-1)
    /**
     * flatMapLatest cancels the previous paging flow whenever the id changes, so collectors only
     * see the conversation currently selected.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val messagesFlow: Flow<PagingData<ChatWithInfo>> = recipientIdFlow.flatMapLatest { id ->
        if (id == 0) {
            messageRepository.getPagedMediaMessages() // 全局监听
        } else {
            messageRepository.getPagedMessages(id, AppPrefs.userUid) // 加载分页数据
        }
    }
    /**
     * Written with postValue throughout, so it can be set from any dispatcher.
     */
    val sendingState = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    private val loadingFlow = MutableStateFlow(false)
    val patientFlow = MutableStateFlow<Patient?>(Patient(0, "", "","", "", 0L))

    /**
     * Repositories are built on first use; the internal ones and the companion accessors let the
     * message action classes reach the same instances.
     */
    private val chatRepository: ImRepository by lazy { ImRepository() }
    internal val messageRepository: MessageRepository by lazy { MessageRepository() }
    internal val chatListRepository: ChatListRepository by lazy { ChatListRepository() }
    private val doctorRepository: DoctorRepository by lazy { DoctorRepository() }
    private val patientRepository: PatientRepository by lazy { PatientRepository() }
    /**
     * Clears every playing flag without marking a new one; playAudio does the same clearing before
     * it flags its target.
     */
    fun stopAllAudio(){
        viewModelScope.launch(Dispatchers.IO){
            // Every entity returned here is reset to not playing and written back through
            // insertAudios.
            val oldAudios = messageRepository.getPlayingAudios()
            oldAudios.forEach { it.audioPlaying = false }
            messageRepository.insertAudios(*oldAudios.toTypedArray())
        }
    }

    /**
     * Runs only after the server has accepted the message, storing the local record on IO and
     * passing the IO coroutine scope to the action.
     */
    private fun sendAudio(url:String, duration: Long, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){ SendAudioMessageAction(this@ChatMessageViewModel, isService, url, duration)(this) }
        }
    }

    /**
     * Same hand-off as sendAudio, with the image list already carrying uploaded URLs and sizes.
     */
    private fun sendImageRequests(images: List<SendImImageRequest.Image>, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){ SendImagesMessageAction(this@ChatMessageViewModel, isService, images)(this) }
        }
    }

    /**
     * Same hand-off for text, using the content exactly as sent.
     */
    private fun sendTextRecord(content: String, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){ SendTextMessageAction(this@ChatMessageViewModel, isService, content)(this) }
        }
    }

    /**
     * Passes the server response, which may be null, to LoadPatientInfoAction on the main
     * dispatcher.
     */
    private fun loadPatientInfo(getPatientInfo: GetPatientInfo?, userId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            LoadPatientInfoAction(this@ChatMessageViewModel)(getPatientInfo)
        }
    }

    /**
     * 发送音频消息
     */
    fun sendAudioMessage(recipient: Int, filePath: String, duration: Long, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            sendingState.postValue(true)
            val localFiles = arrayListOf(filePath)
            // A null result from a credential failure becomes an empty map, so the key lookup
            // below fails and reports the upload error.
            val audioUrlMap = withContext(Dispatchers.IO) {
                uploadWithOssCredentials(localFiles, audioMessageType)
            } ?: mapOf()
            // Upload results are keyed by local path, so a missing or empty entry means this
            // file's upload failed.
            val key = audioUrlMap[filePath]
            if (key.isNullOrEmpty()) {
                errorMessage.postValue(StringUtils.getString(StringResources.error_oss_update))
                sendingState.postValue(false)
                return@launch
            }

            // The server gets whole seconds while the local record keeps milliseconds: 2500 ms is
            // sent as 2.
            chatRepository.sendAudio(recipient, key, (duration/1000).toInt())
                .flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(it.message)
                }.onCompletion {
                    sendingState.postValue(false)
                }.collect {
                    sendAudio(key, duration, isService)
                }
        }
    }

    /**
     * Value 1 makes uploadFiles use the audio/ prefix and .amr suffix; any other type uploads as a
     * .jpg under chat/.
     */
    private val audioMessageType = 1 // 音频消息类型

    /**
     * 发送图片消息
     */
    fun sendImages(recipient: Int, list: List<ChatImage>, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            sendingState.postValue(true)
            val urlList = ArrayList<String>()
            // Each image's url is its local path here, and it is later matched against the upload
            // result keys.
            for (image in list){
                urlList.add(image.url)
            }
            val keyList = withContext(Dispatchers.IO){
                // any type other than audio uploads as an image
                uploadWithOssCredentials(urlList, 0)
            }
            val imageUrlList = mutableListOf<SendImImageRequest.Image>()
            if (keyList != null) {
                // Matches each uploaded path back to its ChatImage so width and height stay
                // attached; the upload map keeps insertion order, so the request follows the order
                // of the paths.
                for (item in keyList) {
                    for (image in list) {
                        if (item.key == image.url) {
                            val imageData = SendImImageRequest.Image(
                                url = item.value,
                                width = image.width,
                                height = image.height
                            )
                            imageUrlList.add(imageData) // 直接 add 对象
                        }
                    }
                }
            }

            // Any failed upload shrinks the result: with 3 images and one failure, 2 entries
            // remain, the sizes differ and nothing is sent.
            if (list.size != imageUrlList.size) {
                errorMessage.postValue(StringUtils.getString(StringResources.error_oss_update))
                sendingState.postValue(false)
                return@launch
            }

            chatRepository.sendImages(recipient, imageUrlList)
                .flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(it.message)
                }.onCompletion {
                    sendingState.postValue(false)
                }.collect {
                    sendImageRequests(imageUrlList, isService)
                }
        }
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(content: String, isService: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            sendingState.postValue(true)
            // Int.MAX_VALUE marks the no-recipient case, which goes through sendText instead of
            // sendTextTo.
            val sendFlow = if (recipientIdFlow.value != Int.MAX_VALUE) {
                chatRepository.sendTextTo(recipientIdFlow.value, content)
            } else {
                chatRepository.sendText(content)
            }
            sendFlow
                .flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(it.message)
                }
                .onCompletion {
                    sendingState.postValue(false)
                }
                .collect {
                    sendTextRecord(content, isService)
                }

        }
    }


    /**
     * Clears every playing audio first so at most one ends up flagged, then marks the target as
     * playing and played; an unknown id leaves all of them cleared.
     */
    fun playAudio(id: Long){
        viewModelScope.launch(Dispatchers.IO){
            val oldAudios = messageRepository.getPlayingAudios()
            oldAudios.forEach { it.audioPlaying = false }
            messageRepository.insertAudios(*oldAudios.toTypedArray())
            val messageEntity = messageRepository.getAudioById(id)
            if (null != messageEntity){
                messageEntity.audioPlaying = true
                messageEntity.audioPlayed = true
                messageRepository.insertAudios(messageEntity)
            }
        }
    }

    /**
     * Only clears this entry's playing flag; audioPlayed stays as it was.
     */
    fun stopAudio(id: Long){
        viewModelScope.launch(Dispatchers.IO){
            val messageEntity = messageRepository.getAudioById(id)
            if (null != messageEntity){
                messageEntity.audioPlaying = false
                messageRepository.insertAudios(messageEntity)
            }
        }
    }

    private var audioPlayIndex: Int = 0

    // ================= Private Helpers =================

    private suspend fun uploadWithOssCredentials(filePaths: List<String>, type: Int): Map<String, String>? {
        // Reuses the stored token when it is valid; otherwise it fetches and stores new
        // credentials before uploading, and returns null after posting an error.
        return if (OssUploader.isTokenValid()) {
            uploadFiles(filePaths, type)
        } else {
            // The catch covers both the credential fetch and the upload that follows, but on the
            // valid-token path an exception from uploadFiles goes to the caller.
            try {
                val ossCredentials = withContext(Dispatchers.IO){ doctorRepository.fetchOssCredentials() }
                if (ossCredentials == null) {
                    errorMessage.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
                    return null
                }
                // Storing the credentials lets later uploads skip the fetch while OssUploader
                // reports the token as valid.
                OssUploader.setCredentials(
                    accessKeyId = ossCredentials.access_key_id,
                    accessKeySecret = ossCredentials.access_key_secret,
                    securityToken = ossCredentials.security_token,
                    expiration = ossCredentials.expiration
                )
                uploadFiles(filePaths, type)
            } catch (e: Exception) {
                errorMessage.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
                null
            }
        }
    }

    /**
     * 上传文件（支持图片/音频）
     * @param filePaths 文件路径列表
     * @param typeInt 业务类型
     */
    suspend fun uploadFiles(filePaths: List<String>, typeInt: Int): Map<String, String> {
        // Maps each local path to the upload result data; paths whose upload failed are left out,
        // so callers detect failures by missing entries.
        val urlMap = mutableMapOf<String, String>()
        // The key is a prefix, the current millis and a zero-padded 000–999 random number; a draw
        // of 7 gives e.g. chat/android1700000000000007.jpg.
        filePaths.forEach { path ->
            val objectKey = if (typeInt == audioMessageType) {
                "audio/android${System.currentTimeMillis()}${DecimalFormat("000").format(
                    Random.nextInt(1000)
                )}.amr"
            } else {
                "chat/android${System.currentTimeMillis()}${DecimalFormat("000").format(
                    Random.nextInt(1000)
                )}.jpg"
            }
            val result = OssUploader.uploadFile(path, objectKey, EmptyLongPairAction)
            // Non-success results are skipped instead of thrown, so one bad file does not stop the
            // rest.
            if (result is AliOssResult.Success) {
                urlMap[path] = result.data
            }
        }
        return urlMap
    }

    // ================= Message Read =================

    fun markMessagesRead() {
        // Marks the current recipient's unread messages read, then resets that conversation's
        // unread count; if no chat list row exists, only the messages are updated.
        viewModelScope.launch(Dispatchers.Main) {
            val messages = withContext(Dispatchers.IO){ messageRepository.getUnreadMessages(recipientIdFlow.value) }
            messages.forEach { it.isRead = true }
            withContext(Dispatchers.IO){ messageRepository.updateMessages(*messages.toTypedArray()) }

            // The chat list row is looked up by the signed-in user's uid together with the
            // recipient id.
            val chatList = withContext(Dispatchers.IO){ chatListRepository.queryChatLists(AppPrefs.userUid, recipientIdFlow.value) }
            if (chatList != null) {
                chatList.noReadCount = 0
                withContext(Dispatchers.IO){ chatListRepository.updateChatLists(chatList) }
            }
        }
    }

    fun fetchPatientInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            // Each response emitted is handed to loadPatientInfo, which starts its own coroutine
            // to process it.
            doctorRepository.fetchPatientInfo(recipientIdFlow.value)
                .flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(it.message)
                }.onCompletion {
                }.collect {
                    loadPatientInfo(it, recipientIdFlow.value.toLong())
                }
        }
    }

    /**
     * Gives the action classes access to this view model's private repositories, and to
     * SavePatientInfoAction, which stores patient info with a birthday value.
     */
    companion object {
        internal fun messageRepositoryOf(model: ChatMessageViewModel) = model.messageRepository
        internal fun chatListRepositoryOf(model: ChatMessageViewModel) = model.chatListRepository
        internal fun patientRepositoryOf(model: ChatMessageViewModel) = model.patientRepository
        internal fun patientInfoRepositoryOf(model: ChatMessageViewModel) = model.doctorRepository
        internal suspend fun savePatientInfo(model: ChatMessageViewModel, info: GetPatientInfo, birthday: Long) =
            SavePatientInfoAction(info, birthday, model)()
    }
}
