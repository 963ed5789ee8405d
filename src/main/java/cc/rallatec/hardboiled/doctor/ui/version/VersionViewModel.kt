/*
 * Downloads an APK through DownloadRepository and turns its stream of DownloadStatus events into
 * LiveData for the activity to observe. startDownload raises loading, runs the repository flow on
 * the IO dispatcher and collects it on Main. Progress fractions become whole percentages, and
 * success yields the file Uri. A failure status or a thrown exception yields an error message, and
 * any of these three outcomes clears loading.
 */
package cc.rallatec.hardboiled.doctor.ui.version

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cc.rallatec.hardboiled.doctor.R
import cc.rallatec.hardboiled.doctor.base.BaseViewModel
import cc.rallatec.hardboiled.doctor.http.entity.DownloadStatus
import cc.rallatec.hardboiled.doctor.repository.DownloadRepository
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.Dispatchers

class VersionViewModel : BaseViewModel() {
    private val repository by lazy { DownloadRepository() }
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val progress = MutableLiveData(0)
    val downloadUri = MutableLiveData<Uri>()

    fun startDownload(name: String, url: String) {
        // The code uses postValue even on Main, so observers get each update asynchronously rather
        // than inline.
        viewModelScope.launch(Dispatchers.Main) {
            loading.postValue(true)
            repository.downloadApk(name, url)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // Exceptions thrown upstream stop the flow here instead of crashing the
                    // coroutine. The exception is passed as a format argument to error_download.
                    errorMessage.postValue(StringUtils.getString(R.string.error_download, e))
                    loading.postValue(false)
                }
                .onCompletion {
                }
                .collect {
                    // The fraction is scaled and truncated, so 0.457 posts 45.
                    if (it is DownloadStatus.DownloadProgress) { progress.postValue((it.progress * 100).toInt()) }
                    else if (it is DownloadStatus.DownloadSuccess) {
                        downloadUri.postValue(it.uri)
                        loading.postValue(false)
                    }
                    else if (it is DownloadStatus.DownloadFailure) {
                        // A failure status posts the same string resource without any format
                        // argument.
                        errorMessage.postValue(StringUtils.getString(R.string.error_download))
                        loading.postValue(false)
                    }
                }
        }
    }
}
