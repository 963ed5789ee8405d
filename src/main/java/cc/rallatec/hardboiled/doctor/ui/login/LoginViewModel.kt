/*
 * Runs the SMS-code login screen: each public method launches a coroutine in viewModelScope,
 * collects one DoctorRepository flow whose upstream runs on Dispatchers.IO, and posts the outcome
 * to LiveData fields the UI observes. Every call sets loading to true before its request and back
 * to false in onCompletion, so it clears after both success and failure. Exceptions from any flow
 * are turned into a localized errorMessage. loadUserInfo also writes the fetched profile into
 * AppPrefs, and a failed or empty profile clears the stored session.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppPrefs
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.Login
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    private val doctorRepository by lazy { DoctorRepository() }

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val codeSent: MutableLiveData<Boolean> = MutableLiveData(false)
    val loginResult: MutableLiveData<Login?> = MutableLiveData()
    /**
     * Holds apply_date scaled by 1000 by loadUserInfo; it stays 0 until a profile has loaded.
     */
    val applyDate: MutableLiveData<Long> = MutableLiveData(0L)
    val refusedReason: MutableLiveData<String?> = MutableLiveData(null)
    val infoLoaded: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Resets the persisted login state; only loadUserInfo calls it, when the profile request
     * throws or returns null.
     */
    private fun clearSession() {
        AppPrefs.loggedIn = false
        AppPrefs.userUid = 0
        AppPrefs.userToken = ""
    }

    fun loadRefusedReason() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            doctorRepository.fetchRefusedReason()
                .flowOn(Dispatchers.IO)
                .catch { exception ->
                    errorMessage.postValue(
                        ErrorMessages.getErrorMessage(StringResources.error_user_info, exception)
                    )
                }.onCompletion {
                    // onCompletion also runs after catch has handled an exception, so loading
                    // never stays true.
                    loading.postValue(false)
                }.collectLatest {
                    // A null response posts an empty string rather than null.
                    refusedReason.postValue(it?.message.orEmpty())
                }
        }
    }

    fun sendCode(phone: String) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Reset first so that observers see a fresh true for this request rather than the
            // result of an earlier one.
            codeSent.postValue(false)
            doctorRepository.requestSmsCode(phone).flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(
                        ErrorMessages.getErrorMessage(StringResources.error_user_code_get, it)
                    )
                }.onCompletion {
                    loading.postValue(false)
                }.collectLatest {
                    // Any emitted value counts as success; its content is ignored.
                    codeSent.postValue(true)
                }
        }
    }

    fun login(phone: String, verificationCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            doctorRepository.login(phone, verificationCode).flowOn(Dispatchers.IO)
                .catch {
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_user_login, it))
                }.onCompletion {
                    loading.postValue(false)
                }.collectLatest {
                    // A null Login counts as failure and gets the generic login message instead of
                    // being posted to loginResult.
                    if (it == null) {
                        errorMessage.postValue(StringUtils.getString(StringResources.error_user_login))
                    } else {
                        loginResult.postValue(it)
                    }
                }
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Assigned through value rather than postValue because the coroutine runs on
            // Dispatchers.Main; flowOn moves only the upstream to IO, so collection also happens
            // on Main.
            infoLoaded.value = false
            doctorRepository.fetchMyInfo()
                .flowOn(Dispatchers.IO)
                .catch { exception ->
                    errorMessage.postValue(
                        ErrorMessages.getErrorMessage(StringResources.error_user_info, exception)
                    )
                    // When the profile fetch fails, the user is logged out locally.
                    clearSession()
                }.onCompletion {
                    loading.postValue(false)
                }.collectLatest {
                    if (it == null) {
                        errorMessage.postValue(StringUtils.getString(StringResources.error_user_info))
                        clearSession()
                    } else {
                        AppPrefs.userPhone = it.phone.orEmpty()
                        AppPrefs.userNickname = it.name.orEmpty()
                        AppPrefs.userAvatar = it.avatar.orEmpty()
                        // For example, 1700 becomes 1700000, and a null apply_date gives 0.
                        applyDate.value = (it.apply_date ?: 0) * 1000L
                        infoLoaded.value = true
                    }
                }
        }
    }
}
