/*
 * Syncs a patient's episode records between a remote fetch and the local store, and exposes them
 * as LiveData. fetchRecords clears the patient's stored EdInfo, collects the remote list and hands
 * each emission to mergeRecords. mergeRecords saves only records not already stored, then
 * publishes the full local list. loadEdWithInfo separately pairs one Ed with its stored EdInfo for
 * edWithInfo.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEdRecord
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.EdRepository
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import cc.rallatec.hardboiled.doctor.room.entity.EdWithInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class RecordViewModel: BaseViewModel(){
    /**
     * Both repositories are built on first use, so constructing the view model does no repository
     * work.
     */
    private val edRepository: EdRepository by lazy { EdRepository() }
    private val patientRepository: DoctorRepository  by lazy { DoctorRepository() }
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val records: MutableLiveData<List<Ed>> = MutableLiveData()
    val edWithInfo: MutableLiveData<EdWithInfo?> = MutableLiveData(null)

    /**
     * Runs in its own coroutine, so the caller returns before saving ends; records and loading are
     * posted only after the IO block finishes.
     */
    private fun mergeRecords(recordList: List<GetPatientEdRecord>?, pid: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                //优先获取本地记录，如果本地已经请求过的记录则跳过
                edRepository.loadUserEd(pid.toLong()).run {
                    if (recordList != null ) {
                        for(record in recordList) {
                            //遍历本地记录
                            var exist = false
                            for(localRecord in this){
                                // Remote times are seconds and local ones milliseconds, so s_time
                                // 1700 matches a startTimestamp of 1700000; a match skips the
                                // record rather than saving it twice.
                                if (localRecord.startTimestamp == record.s_time * 1000L){
                                    exist = true
                                    break
                                }
                            }
                            if (exist){
                                continue
                            }
                            // A null id is passed for new rows, the end time gets the same
                            // seconds-to-milliseconds scaling, and null factors become an empty
                            // string.
                            val ed = Ed(
                                null,
                                pid.toLong(),
                                record.s_time * 1000L,
                                record.e_time * 1000L,
                                false,
                                record.type,
                                record.factors?:"",
                                null,
                                null,
                                record.ave_strength,
                                0,
                                false
                            )
                            edRepository.saveEd(ed)
                        }
                    }
                    // 重新读取本地记录作为结果
                    edRepository.loadUserEd(pid.toLong())
                }

            }
            records.postValue(result)
            loading.postValue(false)
        }

    }


    fun fetchRecords(pid: Int){
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)

            // Completes before the remote fetch starts, so the EdInfo rows are gone even if the
            // fetch then fails.
            withContext(Dispatchers.IO){
                //清除所有edinfo
                edRepository.deleteEdInfo(pid.toLong())
            }

            patientRepository.fetchEdRecords(pid)
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // Upstream errors become a message instead of propagating.
                        errorMessage.postValue(ErrorMessages.getErrorMessage(StringResources.error_patient_ed_get,it))
                    }
                    .onCompletion {
                        loading.postValue(false)

                    }
                    .collect { result ->
                        mergeRecords(result ?: ArrayList(), pid)
                    }
        }


    }

    fun loadEdWithInfo(ed: Ed){
        viewModelScope.launch(Dispatchers.Main) {

            val edInfoList = ArrayList<EdInfo>()

            withContext(Dispatchers.IO){

                ed.id?.let { edInfoList.addAll(edRepository.loadEdInfo(it)) }

            }
           // Set directly on the main thread, and an Ed with a null id gets an empty EdInfo list.
           edWithInfo.value = EdWithInfo(ed, edInfoList)

        }
    }
}
