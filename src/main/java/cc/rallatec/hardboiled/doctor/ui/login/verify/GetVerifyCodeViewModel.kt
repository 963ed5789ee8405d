/*
 * Requests an SMS verification code for a phone number and reports progress through LiveData:
 * loading and codeSent are reset, the repository flow runs on the IO dispatcher, failures become
 * an error message, and loading clears once the flow ends.
 */
package cc.rallatec.hardboiled.doctor.ui.login.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import app.common.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import cc.rallatec.hardboiled.doctor.R

class GetVerifyCodeViewModel : BaseViewModel() {
    private val repository by lazy { DoctorRepository() }

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val codeSent = MutableLiveData(false)
    val phone = MutableLiveData("")

    fun requestVerifyCode(phone: String) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Resetting here means a success from an earlier request does not show while a new one
            // is running.
            codeSent.postValue(false)
            repository.requestSmsCode(phone)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    errorMessage.postValue(ErrorMessages.getErrorMessage(R.string.error_user_code_get, e))
                }
                .onCompletion {
                    // This runs whether the flow succeeded or failed.
                    loading.postValue(false)
                }
                .collect {
                    // Each emitted item sets codeSent to true, so a flow that finishes without
                    // emitting leaves it false.
                    codeSent.postValue(true)
                }
        }
    }
}
