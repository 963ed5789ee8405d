package cc.rallatec.hardboiled.doctor.bean

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

/**
 * The outcome of one OSS upload: the file's URL, or the SDK's exceptions.
 */
sealed class AliOssResult {
    data class Success(val data: String) : AliOssResult()
    data class Failure(val clientException: ClientException?, val serviceException: ServiceException?) : AliOssResult()

    companion object {
        fun success(url: String): AliOssResult = Success(url)
        fun failure(clientException: ClientException?, serviceException: ServiceException?): AliOssResult =
            Failure(clientException, serviceException)
    }
}
