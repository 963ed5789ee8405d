/*
 * Submits a doctor identity application with two photos. First it checks that the work photo and
 * title photo are different files. It then uploads both to OSS on the IO dispatcher and matches
 * each local path to the URL that comes back. Finally it sends the form with both URLs through the
 * repository flow. The LiveData fields carry the loading state, error text and success to
 * observers, and loading is set back to false on each exit path.
 */
package cc.rallatec.hardboiled.doctor.ui.mine.identity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ErrorMessages
import app.common.OssUploader
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.bean.AliOssResult
import cc.rallatec.hardboiled.doctor.http.response.GetAliOss
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.blankj.utilcode.util.StringUtils
import java.text.DecimalFormat
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class IdentityViewModel : BaseViewModel() {
    private val doctorRepository by lazy { DoctorRepository() }

    val loading = MutableLiveData(false)
    val message = MutableLiveData<String>()
    val level = MutableLiveData(0)
    val workPhoto = MutableLiveData<String?>()
    val titlePhoto = MutableLiveData<String?>()
    val succeeded = MutableLiveData(false)

    fun submit(
        name: String,
        title: Int,
        address: String,
        workplace: String,
        goodAt: String,
        intro: String,
        workFile: String,
        titleFile: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            // Using the same path for both photos would give one map key for two files, so the
            // later URL lookup could not fill both photos; reject this up front.
            if (workFile == titleFile) {
                message.postValue(StringUtils.getString(StringResources.error_same_file))
                loading.postValue(false)
                return@launch
            }

            val path = arrayListOf(workFile, titleFile)
            // The result is null when credentials could not be obtained, and it has no entry for
            // any file whose upload failed.
            val result = withContext(Dispatchers.IO) {
                uploadFiles(path)
            }

            var workUrl = ""
            var titleUrl = ""
            result?.let {
                for (res in it) {
                    if (res.key == workFile) {
                        // 取用工作照
                        res.value.let { workUrl = it }
                    } else if (res.key == titleFile) {
                        // 取用职称照
                        res.value.let { titleUrl = it }
                    }
                }
            }
            // This one check covers both a null result and a partial upload, since either case
            // leaves at least one URL empty.
            if (workUrl.isEmpty() || titleUrl.isEmpty()) {
                message.postValue(StringUtils.getString(StringResources.error_oss_update))
                loading.postValue(false)
                return@launch
            }
            // Reset before the request so that a repeated submit only reports true after the new
            // flow emits.
            succeeded.postValue(false)
            // 调用接口 获取服务端返回值
            doctorRepository.submitApply(
                name, title, address, workplace, goodAt, intro, workUrl, titleUrl
            ).flowOn(Dispatchers.IO)
                .catch { throwable ->
                    message.postValue(
                        ErrorMessages.getErrorMessage(
                            StringResources.error_doctor_apply,
                            throwable
                        )
                    )
                }
                .onCompletion {
                    // Runs after either a normal completion or an error handled by catch, so the
                    // spinner always stops.
                    loading.postValue(false)
                }
                .collectLatest {
                    // Any emitted value counts as success; the value itself is ignored.
                    succeeded.postValue(true)
                }
        }
    }

    /** 阿里云Oss上传 & Token事前判断 */
    suspend fun uploadFiles(
        files: List<String>
    ): MutableMap<String, String>? {
        // 判断Token有效性
        // 有效-直接上传
        // 无效-获取凭证-继续上传
        return if (OssUploader.isTokenValid()) {
            // A valid token skips the credential request.
            uploadToOss(files)
        } else {
            val res: GetAliOss?
            try {
                res = doctorRepository.fetchOssCredentials()
                // 设置凭证
                if (res == null) {
                    // The error message is posted here, and submit then sees null and posts its
                    // own upload error as well.
                    message.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
                    return null
                }
                // Credentials are stored in OssUploader before uploading, so later calls can pass
                // the token check.
                OssUploader.setCredentials(
                    res.access_key_id,
                    res.access_key_secret,
                    res.security_token,
                    res.expiration
                )
                // 开启上传
                uploadToOss(files)
            } catch (e: Exception) {
                // Catches exceptions from the credential request, from storing the credentials, or
                // from the upload, and reports all of them as a credential error.
                message.postValue(StringUtils.getString(StringResources.error_system_ali_oss_get))
                null
            }
        }
    }

    /** 上传到阿里云at Android */
    suspend fun uploadToOss(files: List<String>): MutableMap<String, String> {
        // Keys are the local file paths and values are the upload results. Only successful uploads
        // get an entry.
        val result = mutableMapOf<String, String>()
        files.forEach { file ->
            val time = System.currentTimeMillis()
            // The random number is 0–999 and is padded to three digits, e.g. 7 becomes "007". With
            // time 1234 this gives the name apply/android1234007.jpg.
            val v = (Random.nextInt(1000))
            val decimalFormat = DecimalFormat("000")
            val n = decimalFormat.format(v)
            // 生成文件名
            val path = "apply/android$time$n.jpg"
            // Files are uploaded one after another, and the progress callback is ignored.
            val upload = OssUploader.uploadFile(
                file, path
            ) { _, _ ->
            }
            // Any result that is not a success is skipped silently, which leaves that file out of
            // the map.
            when (upload) {
                is AliOssResult.Success -> {
                    result[file] = upload.data
                }
                else -> {}
            }
        }
        return result
    }
}
