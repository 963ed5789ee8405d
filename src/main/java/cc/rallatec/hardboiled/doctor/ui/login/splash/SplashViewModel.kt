/*
 * Feeds a splash screen through LiveData. startSplash sets splashReady after a two-second delay.
 * loadMyInfo fetches account info on IO and turns it, or its failure, into status and applyDate.
 * loadRefusedReason fetches a message into refusedReason. Each call runs on the main thread in
 * viewModelScope, and a failure in either fetch sets the shared status to -1.
 */
package cc.rallatec.hardboiled.doctor.ui.login.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.response.QueryMyInfo
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SplashViewModel :BaseViewModel() {
    val splashReady = MutableLiveData(false)
    val info = MutableLiveData<QueryMyInfo?>()
    /**
     * Holds null while loading, 401 after an unauthorized error, -1 for other failures, and
     * otherwise the server's status value.
     */
    val status = MutableLiveData<Int?>(null)
    /**
     * Milliseconds, and 0 until info arrives.
     */
    val applyDate= MutableLiveData<Long>(0L)
    val refusedReason = MutableLiveData<String?>(null)


    private val repository by lazy {
        DoctorRepository()
    }

    fun loadRefusedReason() {
        viewModelScope.launch(Dispatchers.Main) {
            repository.fetchRefusedReason()
                .flowOn(Dispatchers.IO)
                .catch { status.value = -1 }
                .onCompletion { }
                .collectLatest {
                    // A null item or message posts an empty string.
                    refusedReason.postValue(it?.message ?: "")
                }
        }
    }

    fun loadMyInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            // Resetting to null lets observers tell a new load apart from the previous result.
            status.value=null
            repository.fetchMyInfo()
                .flowOn(Dispatchers.IO)
                .catch {
                    // Only a NetworkError with code 401 clears the login; any other throwable
                    // gives -1.
                    when ((it as? Errors.NetworkError)?.code) {
                        // Unauthorized: clear the stored login
                        401 -> {
                            AppPrefs.loggedIn = false
                            AppPrefs.userUid = 0
                            AppPrefs.userToken = ""
                            status.value = 401
                        }
                        else -> {
                            status.value = -1
                        }
                    }
                }
                .onCompletion { }
                .collectLatest {
                    // A null result leaves status at null.
                    if (it != null) {
                        // apply_date is read as seconds: 1700 becomes 1,700,000 ms, and a missing
                        // date gives 0.
                        applyDate.value = (it.apply_date ?: 0) * 1000L
                        status.value = it.status
                    }
                }
        }
    }
    fun startSplash() {
        viewModelScope.launch(Dispatchers.Main) {
            splashReady.value = false
            delay(2000)
            splashReady.value = true
        }
    }

}
