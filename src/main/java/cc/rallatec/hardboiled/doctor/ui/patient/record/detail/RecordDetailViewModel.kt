/*
 * Turns a stored record's samples into chart points, and fetches a record's detail samples from
 * the network to store them locally. loadEdDetail collects the fetch and hands each emitted list
 * to saveDetails, which writes the samples on the IO dispatcher and then calls loadChart.
 * loadChart reads the record back, publishes it sorted by startTime to infoFlow, and publishes a
 * gap-padded point list to chartFlow. A fetch failure is turned into a message on errorLiveData.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.record.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.bean.RecordDetailsChart
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEdDetail
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.EdRepository
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import cc.rallatec.hardboiled.doctor.room.entity.EdWithInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class RecordDetailViewModel : BaseViewModel() {

    private val patientRepo by lazy { DoctorRepository() }
    private val edRepo by lazy { EdRepository() }

    val infoFlow = MutableStateFlow<EdWithInfo?>(null)
    val chartFlow = MutableStateFlow<List<RecordDetailsChart>>(mutableListOf())
    val errorLiveData = MutableLiveData<String>()


    /**
     * Sample times arrive in seconds and are stored in milliseconds, each sample spanning a fixed
     * 5000 ms; for example, time 100 gives start 100000 and end 105000.
     */
    private fun saveDetails(list: List<GetPatientEdDetail>?, edCreatorId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                list?.forEach {
                    val info = EdInfo(
                        null,
                        edCreatorId,
                        it.time * 1000L,
                        it.time * 1000L + 5000L,
                        5000L,
                        it.strength
                    )
                    edRepo.saveEdInfos(arrayOf(info))
                }
            }
            // loadChart runs only after the IO block has finished, so the chart reads the rows
            // just saved.
            loadChart(edCreatorId)
        }
    }

    fun loadChart(edId: Long) {

        viewModelScope.launch(Dispatchers.IO) {
            val loaded = edRepo.loadEd(edId)
            // sortedBy returns a new list; the record is copied with its samples in startTime order.
            val edWithInfo = loaded?.copy(infoLists = loaded.infoLists.sortedBy {
                it.startTime
            })
            val infoLists = edWithInfo?.infoLists
            // When no record is found, infoFlow gets null and chartFlow gets an empty list.
            infoFlow.value = edWithInfo
            val chartList = mutableListOf<RecordDetailsChart>()
            // infoLists is the sorted copy, so it is in startTime order.
            infoLists?.forEachIndexed { index, edInfo ->

                if (index > 0) {
                    // Pad the chart with empty points for gaps between samples
                    val realDuration = edInfo.startTime - (infoLists[index - 1].startTime)
                    // Samples more than 5 s apart get three empty points in between as a visible
                    // break.
                    if (realDuration > 5000) {
                        chartList.add(RecordDetailsChart(0, ""))
                        chartList.add(RecordDetailsChart(0, ""))
                        chartList.add(RecordDetailsChart(0, ""))
                    }

                    // Each whole minute of the gap beyond ten minutes adds one more empty point;
                    // for example, a 720000 ms gap gives 3 points, then 120000 / 60000 = 2 more,
                    // so 5 empty points come before the sample.
                    val duration = realDuration - 600000
                    if (duration / 60000 > 0) {
                        (0 until duration / 60000).forEach { _ ->
                            chartList.add(RecordDetailsChart(0, ""))
                        }
                    }
                }

                chartList.add(RecordDetailsChart(edInfo.strength, ""))
            }

            chartFlow.value = chartList
        }
    }

    fun loadEdDetail(ed: Ed) {
        viewModelScope.launch(Dispatchers.Main) {
            // The record's uid and its start time, converted from milliseconds to seconds, are
            // passed as Ints.
            patientRepo
                .fetchEdDetail(ed.uid.toInt(), (ed.startTimestamp / 1000).toInt())
                .flowOn(Dispatchers.IO)
                .catch {
                    // After a failure the flow ends, so nothing further is saved or charted.
                    errorLiveData.postValue(
                        ErrorMessages.getErrorMessage(
                            StringResources.error_patient_ed_detail_get,
                            it
                        )
                    )
                }
                .onCompletion {

                }.collectLatest {
                    // A record with no id is saved and charted under 0L. saveDetails only launches
                    // its own coroutine, so collectLatest cancelling on a newer emission does not
                    // drop the earlier save.
                    saveDetails(it, ed.id ?: 0L)
                }
        }
    }

}
