/*
 * Backs a profile screen: it loads the user's profile and application status, logs out, and
 * replaces the avatar. Each public action launches on viewModelScope, runs a repository flow on
 * the IO dispatcher and reports back only through LiveData: loading is raised around the work,
 * errorMessage carries failures, and myInfo, applyStatus or logoutSuccess carry results. Avatar
 * replacement runs in two stages: getOssAndUpload makes sure OSS credentials exist, uploadToOss
 * stores the file and returns its URL, and that URL is then sent to updateAvatar. Successful
 * profile loads and avatar updates also write into AppPrefs.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.bean.AliOssResult
import cc.rallatec.hardboiled.doctor.http.response.QueryMyInfo
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository

import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import app.common.AppPrefs
import app.common.ErrorMessages
import app.common.OssUploader

import java.text.DecimalFormat

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import app.resources.StringResources

class MyInfoViewModel : BaseViewModel() {

    private val doctorRepository by lazy { DoctorRepository() }

    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val myInfo = MutableLiveData<QueryMyInfo>()
    /**
     * Starts as null, meaning no status has arrived yet; only checkApply sets it.
     */
    val applyStatus = MutableLiveData<Boolean?>(null)
    val logoutSuccess = MutableLiveData(false)

    fun checkApply() {
        viewModelScope.launch(Dispatchers.Main) {
            // This call never touches loading; a null emission is reported from collect, while a
            // thrown error is reported from catch.
            doctorRepository.fetchCheckApply()
                .flowOn(Dispatchers.IO)
                .catch { t ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_doctor_info, t))
                }
                .onCompletion { }
                .collect {
                    if (it == null) {
                        errorMessage.postValue(StringUtils.getString(StringResources.error_doctor_info))
                    } else {
                        applyStatus.postValue(it.status)
                    }
                }
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Reset before each attempt, so that only this call's own success sets the flag to
            // true.
            logoutSuccess.postValue(false)
            doctorRepository.logout()
                .flowOn(Dispatchers.IO)
                .catch { t ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_user_logout, t))
                }
                .onCompletion { loading.postValue(false) }
                .collect {
                    // Any emitted value counts as success; its content is not inspected.
                    logoutSuccess.postValue(true)
                }
        }
    }

    fun loadMyInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            doctorRepository.fetchMyInfo()
                .flowOn(Dispatchers.IO)
                .catch { t ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_doctor_info, t))
                }
                .onCompletion { loading.postValue(false) }
                .collect {
                    if (it == null) {
                        errorMessage.postValue(StringUtils.getString(StringResources.error_doctor_info))
                    } else {
                        // Null profile fields are stored in the prefs as empty strings rather than
                        // skipped.
                        AppPrefs.userAvatar = it.avatar ?: ""
                        AppPrefs.userPhone = it.phone ?: ""
                        AppPrefs.userNickname = it.name ?: ""
                        myInfo.postValue(it)
                    }
                }
        }
    }

    fun uploadAvatar(filePath: String) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // A null or empty URL here covers both failure to get credentials and a failed upload.
            val url = withContext(Dispatchers.IO) {
                getOssAndUpload(filePath)
            }
            if (url.isNullOrEmpty()) {
                errorMessage.postValue(StringUtils.getString(StringResources.error_oss_update))
                // Cleared by hand because the early return skips the onCompletion that clears it
                // on the other paths.
                loading.postValue(false)
                return@launch
            }
            doctorRepository.updateAvatar(url)
                .flowOn(Dispatchers.IO)
                .catch { t ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_user_avatar_update, t))
                }
                .onCompletion { loading.postValue(false) }
                .collect {
                    // The avatar cache and the event are updated only after the server accepts the
                    // new URL; the event carries a null payload, so its name alone is the signal.
                    AppPrefs.userAvatar = url
                    LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").post(null)
                }
        }
    }

    // Uploads with the cached OSS credentials, or fetches new ones first.
    suspend fun getOssAndUpload(filePath: String): String? {
        // While the cached token is valid, the credential request to the repository is skipped.
        if (OssUploader.isTokenValid()) {
            return uploadToOss(filePath)
        }
        return try {
            val response = doctorRepository.fetchOssCredentials()
            if (response == null) {
                errorMessage.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
                null
            } else {
                // Storing the credentials in OssUploader lets later uploads reuse them until
                // isTokenValid reports otherwise.
                OssUploader.setCredentials(
                    response.access_key_id,
                    response.access_key_secret,
                    response.security_token,
                    response.expiration
                )
                uploadToOss(filePath)
            }
        } catch (e: Exception) {
            // The upload runs inside this try, so an exception thrown during it also produces this
            // credential-fetch message.
            errorMessage.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
            null
        }
    }

    /**
     * Random.nextInt(1000) gives 0 to 999, padded to three digits; for example, time 1234567890123
     * and random value 7 give "avatar/android1234567890123007.jpg".
     */
    suspend fun uploadToOss(filePath: String): String? {
        // Object key: timestamp followed by a three-digit random suffix
        val objectName = "avatar/android" + System.currentTimeMillis() +
                DecimalFormat("000").format(Random.nextInt(1000)) + ".jpg"
        // The progress callback ignores its arguments, and any result other than Success becomes
        // null.
        val result = OssUploader.uploadFile(filePath, objectName) { _, _ -> }
        return when (result) {
            is AliOssResult.Success -> result.data
            else -> null
        }
    }
}
