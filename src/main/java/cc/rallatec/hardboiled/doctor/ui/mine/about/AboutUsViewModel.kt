/*
 * Runs the account-deletion request and reports its state through three LiveData fields that the
 * about screen observes. logOff posts loading and resets logOffSuccess, then collects
 * repository.deleteAccount() with the upstream on the IO dispatcher. Each emitted value clears the
 * stored token, login flag and uid before success is posted.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import app.common.AppPrefs
import app.common.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.resources.StringResources

/**
 * 关于我们 ViewModel
 */
class AboutUsViewModel : BaseViewModel() {
    private val repository by lazy { DoctorRepository() }

    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()

    /**
     * Starts false, and becomes true only after the local login data has been cleared.
     */
    val logOffSuccess = MutableLiveData(false)

    /**
     * 注销
     */
    fun logOff() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // It is reset before each attempt, so the screen reacts only to a true posted by this
            // run.
            logOffSuccess.postValue(false)
            repository.deleteAccount()
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_universal, e))
                }
                .onCompletion {
                    // Placed after catch, it runs on success, failure or cancellation, so the
                    // loading dialog is always dismissed.
                    loading.postValue(false)
                }
                .collectLatest {
                    // 清除本地登录信息
                    AppPrefs.userToken = ""
                    AppPrefs.loggedIn = false
                    AppPrefs.userUid = 0
                    // It is posted last, so the prefs are already logged out when the activity
                    // navigates to login.
                    logOffSuccess.postValue(true)
                }
        }
    }
}
