/*
 * Streams a file from a URL through the API service into the app's external cache apk folder and
 * reports progress as DownloadStatus values on a cold flow. Collecting the flow starts the
 * request. Each chunk of up to 8192 bytes that is written emits a progress value. The flow then
 * ends with a success carrying the file's Uri, or with a failure if an IOException is thrown while
 * copying.
 */
package cc.rallatec.hardboiled.doctor.repository

import android.webkit.MimeTypeMap
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.http.entity.DownloadStatus
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.http.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 *   用于请求网络接口
 */
class DownloadRepository : BaseRepository() {

    private val apiService: ApiService by lazy { ApiProvider.DefaultApiProvider.provide() }

    fun downloadApk(name: String, url: String): Flow<DownloadStatus> = flow {
        val response = apiService.download(url)
        // A missing body ends the flow without emitting any status.
        val body = response.body() ?: return@flow
        val contentLength = body.contentLength()
        val contentType = body.contentType().toString()
        val inputStream = body.byteStream()
        val context = MyApplication.getInstance()
        val file = File("${context.externalCacheDir}${File.separator}apk",
            "$name.${MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)}")
        try {
            // Any earlier file with the same name is deleted before writing starts.
            FileUtils.createFileByDeleteOldFile(file)

            val fileOutputStream = FileOutputStream(file)
            val data = ByteArray(8192)
            var total = 0
            var count: Int
            val bis = BufferedInputStream(inputStream, 8192)
            while (bis.read(data, 0, 8192)
                    .also { count = it } != -1
            ) {
                fileOutputStream.write(
                    data,
                    0,
                    count
                )
                total += count
                // Progress is the bytes written so far over the body's declared length, e.g. 4096
                // of 16384 bytes gives 0.25.
                emit(DownloadStatus.DownloadProgress(
                    total.toLong(), contentLength, total / contentLength.toFloat()))
            }
            bis.close()
            fileOutputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            // Only the download's own read and write failures; a collector's exception or a
            // cancellation passes through.
            e.printStackTrace()
            emit(DownloadStatus.DownloadFailure(e))
            return@flow
        }

        // Reached only when the copy loop finished and the streams closed without an IOException.
        val apkFileUri = UriUtils.file2Uri(file)
        emit(DownloadStatus.DownloadSuccess(apkFileUri))
    }
}
