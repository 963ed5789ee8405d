/*
 * Fetches one patient's health record through DoctorRepository and exposes the record, a loading
 * flag and an error message as LiveData for the screen. loadPatientFile raises loading, collects
 * the repository flow with the fetch on the IO dispatcher, and lowers loading when the flow ends.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetPatientFile
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class PatientHealthViewModel : BaseViewModel() {
    /**
     * The repository is created on first use.
     */
    private val repository by lazy { DoctorRepository() }
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val patientFile = MutableLiveData<GetPatientFile>()

    fun loadPatientFile(uid: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // flowOn moves only the upstream fetch to IO. catch turns any failure into a message
            // built by ErrorMessages. onCompletion clears loading after both success and failure.
            repository.fetchPatientFile(uid).flowOn(Dispatchers.IO)
                .catch { throwable ->
                    errorMessage.postValue(
                        ErrorMessages.getErrorMessage(
                            StringResources.error_patient_ehs_get,
                            throwable
                        )
                    )
                }.onCompletion {
                    loading.postValue(false)
                }.collectLatest { health -> patientFile.postValue(health) }
        }
    }
}
