/*
 * Holds the state for one patient's detail screen. Setting patientIdFlow switches patientFlow to
 * that patient's local record and refreshes avatarState. saveMarkName sends a changed remark to
 * the server and shows loadingLiveData while the request runs. Failures go to errorLiveData, and
 * each successful emission writes the remark to the local database through updateMarkName.
 */
package cc.rallatec.hardboiled.doctor.ui.patient.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 患者信息ViewModel
 * 展示患者信息、修改备注等
 */
class PatientDetailViewModel: BaseViewModel() {
    /**
     * 远程仓库
     */
    private val remoteRepository by lazy { DoctorRepository() }

    /**
     * 数据库仓库对象
     */
    private val localRepository by lazy { PatientRepository() }

    /**
     * 患者id
     */
    val patientIdFlow = MutableStateFlow(-1)

    /**
     * 患者详情，切换患者时同时更新头像
     */
    val patientFlow = patientIdFlow.flatMapLatest {
        // Before the flow is handed back, its first emission is read once so the avatar follows
        // the newly selected id; a missing patient resets the avatar to an empty string.
        localRepository.observePatient(it).apply {
            avatarState.value = first()?.avatar ?: ""
        }
    }

    /**
     * 患者头像
     */
    val avatarState = MutableStateFlow("")

    /**
     * 读取进度
     */
    val loadingLiveData = MutableLiveData(false)

    /**
     * 错误信息
     */
    val errorLiveData = MutableLiveData<String>()

    /**
     * 标记名称
     */
    val markNameLiveData = MutableLiveData("")

    /**
     * 更新本地数据库中的备注
     */
    fun updateMarkName(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses whatever id is current when this coroutine runs; an unknown id skips the update
            // without any error.
            localRepository.findPatientById(patientIdFlow.value)?.let {p ->
                p.markName = name
                localRepository.updatePatients(p)
            }
        }
    }

    /**
     * 保存患者备注
     */
    fun saveMarkName(name: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            // Compares against the stored remark so that blank or unchanged input sends no
            // request.
            val old = patientFlow.first()?.markName
            if (name.isNullOrEmpty() || name == old)
                return@launch

            // postValue is used because this runs on a background dispatcher.
            loadingLiveData.postValue(true)
            remoteRepository.sendRemark(patientIdFlow.value, name).flowOn(Dispatchers.IO).catch {
                errorLiveData.postValue(ErrorMessages.getErrorMessage(StringResources.error_patient_info_get, it))
            }.onCompletion {
                // Runs whether the request succeeds or fails, so the loading flag is cleared.
                loadingLiveData.postValue(false)
            }.collect {
                // The local write happens only after the server call emits a result.
                updateMarkName(name)
            }
        }
    }
}
