/*
 * Models the three states a download reports: success with a Uri, progress with current, total and
 * fraction, or failure with its cause.
 */
package cc.rallatec.hardboiled.doctor.http.entity

import android.net.Uri

sealed class DownloadStatus {

    class DownloadSuccess(val uri: Uri) : DownloadStatus()

    class DownloadProgress(val current: Long, val total: Long, val progress: Float) : DownloadStatus()

    class DownloadFailure(val throwable: Throwable) : DownloadStatus()

}
