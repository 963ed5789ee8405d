/*
 * Submits feedback on a coroutine and reports the outcome through three LiveData fields. Loading
 * is raised first, then cleared when the repository flow completes, whether it succeeded or
 * failed. Errors become a message, and each emitted value marks success.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import app.common.ErrorMessages
import app.resources.StringResources

class FeedbackViewModel : BaseViewModel() {
    private val repository by lazy { DoctorRepository() }
    
    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<String>()
    val successLiveData = MutableLiveData(false)

    fun submitFeedback(phone: String, content: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Success is reset first, so a value left over from an earlier submit is cleared.
            loadingLiveData.postValue(true)
            successLiveData.postValue(false)

            // flowOn moves only the upstream repository work to IO. catch covers upstream failures
            // only, so on failure nothing is emitted and success stays false.
            repository.sendFeedback(phone, content)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    errorLiveData.postValue(ErrorMessages.getErrorMessage(StringResources.error_system_feedback_send, e))
                }
                .onCompletion { loadingLiveData.postValue(false) }
                .collectLatest {
                    // Any emission counts as success; a flow that completes empty leaves success
                    // false and posts no error.
                    successLiveData.postValue(true)
                }
        }
    }
}
