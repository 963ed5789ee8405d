/*
 * Loads one patient's EHS result for PatientEHSActivity and exposes it, a loading flag and an
 * error string as LiveData.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.ehs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEHS
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import app.common.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import cc.rallatec.hardboiled.doctor.R

class PatientEHSViewModel : BaseViewModel() {

    /**
     * Created on the first loadEhs call and reused after that.
     */
    private val repository by lazy { DoctorRepository() }
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val ehsResult = MutableLiveData<GetPatientEHS>()

    fun loadEhs(uid: Int) {

        // Each call starts a new coroutine. Because catch sits upstream of onCompletion, loading
        // returns to false whether the flow ends normally or catch handled a failure.
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            repository.fetchEHS(uid)
                .flowOn(Dispatchers.IO)
                .catch { cause -> errorMessage.postValue(ErrorMessages.getErrorMessage(R.string.error_patient_ehs_get, cause)) }
                .onCompletion { loading.postValue(false) }
                .collectLatest { response -> ehsResult.postValue(response) }
        }
    }
}
