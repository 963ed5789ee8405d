/*
 * Loads one patient's IIEF-5 record for PatientIIEF5Activity and publishes it through three
 * LiveData fields: iief for the record, loading for progress and errorMessage for failures.
 * fetchIief sets loading, collects the repository flow on a background dispatcher, and posts each
 * result or a translated error.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.iief5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetPatientIIEF
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class PatientIIEFViewModel : BaseViewModel() {
    private val repository by lazy { DoctorRepository() }

    /**
     * Starts as false so the loading dialog stays closed until a fetch begins.
     */
    val loading=MutableLiveData(false)
    val errorMessage=MutableLiveData<String>()
    /**
     * Nullable, so a null result from the repository reaches the screen as the empty state.
     */
    val iief=MutableLiveData<GetPatientIIEF?>()

    fun fetchIief(patientId:Int){
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // flowOn moves the upstream repository work to Dispatchers.IO, while catch,
            // onCompletion and collect stay on the Main scope launched above.
            repository.fetchIIEF(patientId) 
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // The failure is posted as a message built from a fixed resource and the
                        // throwable, so the flow ends without crashing and iief keeps its previous
                        // value.
                        errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_patient_iief5_get,it))
                    }
                    .onCompletion { 
                        // onCompletion sits after catch, so it runs after both normal completion
                        // and a caught failure, and the loading dialog always gets its closing
                        // false.
                        loading.postValue(false)
                    }
                    .collect { result ->
                        iief.postValue(result)
                    }
        }
    }
}
