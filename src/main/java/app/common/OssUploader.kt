/*
 * Uploads local files to one Alibaba Cloud OSS bucket under a fixed folder. setCredentials has to
 * run first: it records the time, wraps the temporary STS keys in a provider and builds the shared
 * client. uploadFile then suspends on a PUT with CRC64 checking, forwards progress to a callback
 * and resumes with either a URL or the failure's exceptions. isTokenValid only compares the time
 * since the last setCredentials call against a two-hour window, so renewing the keys is up to the
 * caller.
 */
package app.common

import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.bean.AliOssResult
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OssUploader {

    /**
     * Null until setCredentials runs, and replaced by a new client on each call to it.
     */
    private var client: OSS? = null
    private val ossEndpoint = BuildConfig.OSS_ENDPOINT
    private val ossBucket = "fs-01"
    private val ossDir = "h_cloud"

    //阿里云存储访问令牌过期时间7200s
    private var lastAuthTime = 0L
    fun isTokenValid(): Boolean {
        // Keys set at time t count as valid up to t+7200000 ms inclusive. The expiration string
        // passed with the keys is not consulted here.
        return System.currentTimeMillis() - lastAuthTime <= 7200000L
    }

    // 初始化 OSS 客户端
    fun setCredentials(
        accessKeyId: String, accessKeySecret: String,
        securityToken: String, expiration: String
    ) {
        lastAuthTime = System.currentTimeMillis()
        val credentialProvider = StsCredentialProvider(
            accessKeyId, accessKeySecret, securityToken, expiration
        )
        val conf = ClientConfiguration().apply {
            // Timeouts are in milliseconds: 15 s to connect and 15 s per socket read. A failed
            // request is retried up to twice.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
            // The endpoint (the setting) is an address: the SDK takes the Host header from here.
            ipWithHeader = java.net.URI(ossEndpoint).authority
        }
        client = OSSClient(MyApplication.getInstance(), ossEndpoint, credentialProvider, conf)
    }

    // 协程挂起上传函数
    suspend fun uploadFile(filePath: String, fileName: String, onProgress: (Long, Long) -> Unit): AliOssResult {
        return suspendCoroutine { continuation ->
            val objectName = "$ossDir/$fileName"
            val request = PutObjectRequest(ossBucket, objectName, filePath).apply {
                setCRC64(OSSRequest.CRC64Config.YES)
                progressCallback = ProgressListener(onProgress)
            }
            client?.asyncPutObject(
                request, UploadCallback(continuation, fileName)
            )
        }
    }

    // 自定义凭证提供者
    private class StsCredentialProvider(
        private val accessKeyId: String,
        private val accessKeySecret: String,
        private val securityToken: String,
        private val expiration: String,
    ) : OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken {
            // The SDK takes its token from here. This always returns the keys given at
            // construction, so new keys need another setCredentials call.
            return OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
        }
    }

    // 自定义上传回调
    private class UploadCallback(
        private val continuation: Continuation<AliOssResult>,
        private val fileName: String,
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            // The URL is assembled from the endpoint, bucket and key and not read from the result.
            // For example, a.jpg becomes the endpoint followed by /fs-01/h_cloud/a.jpg.
            val url = "$ossEndpoint/$ossBucket/$ossDir/$fileName"
            continuation.resume(AliOssResult.success(url))
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            clientException?.printStackTrace()
            serviceException?.printStackTrace()
            // A failure also resumes normally instead of throwing, so callers have to check the
            // AliOssResult. Either exception may be null.
            continuation.resume(AliOssResult.failure(clientException, serviceException))
        }
    }

    // 进度监听
    private class ProgressListener(
        private val listener: (currentSize: Long, totalSize: Long) -> Unit
    ) : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            // Passes the SDK's byte counts to the caller's lambda unchanged.
            listener.invoke(currentSize, totalSize)
        }
    }

}
