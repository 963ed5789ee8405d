package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendFeedbackRequest
import cc.rallatec.hardboiled.doctor.http.response.GetAliOss
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.Logger
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.http.ApiService
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class DoctorRepository3 : BaseRepository() {
    // Backend ApiService
    private val api: ApiService by lazy {
        ApiProvider.DefaultApiProvider.provide()
    }

    /**
     * Returns the body only on a 2xx response. A 401, other errors, or an exception while reading
     * the body all give null, so callers cannot tell them apart.
     */
    suspend fun fetchOssCredentials(): GetAliOss? {
        val response: Response<GetAliOss> = api.getResponse()
        var handledResponse: GetAliOss? = null
        val code = response.code()
        val message = response.message()
        // 401 is tested first so an expired login always posts the logout event, with a null
        // payload.
        if (code == 401) {
            Logger.log("code=401 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
        } else if (response.isSuccessful) {
            try {
                handledResponse = response.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val error = response.errorBody()?.byteStream()
            // A parsed error body wins over the HTTP status line. With no error body or a null
            // parse result, the raw code and message are logged.
            val result = parseError(error)
            if (result != null) {
                Logger.log("networkError code=${result.code} msg=${result.message}")
            } else {
                Logger.log("networkError code=$code msg=$message")
            }
        }

        return handledResponse
    }

    /**
     * The flow is cold: the request is sent each time the flow is collected, not when this is
     * called.
     */
    suspend fun fetchUpdates(platform: Int, version: Int) =
        flow {
            // 下面的调用非阻塞式就发起网络请求了
            val response = api.getUpdates(platform, version)
            val code = response.code()
            val message = response.message()
            if (code == 401) {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                // The logout event is posted before the throw, so listeners react even if the
                // collector catches the error.
                throw Errors.NetworkError(code, "登录已过期")
            } else if (response.isSuccessful) {
                val updateInfo = response.body()

                // A 2xx body may be null and is emitted as is.
                emit(updateInfo)
            } else {
                val error = response.errorBody()?.byteStream()
                val result = parseError(error)
                if (result != null) {
                    Logger.log("networkError code=${result.code} msg=${result.message}")
                    throw Errors.NetworkError(result.code, result.message)
                } else {
                    Logger.log("networkError code=$code msg=$message")
                    throw Errors.NetworkError(code, message)
                }
            }
        }


    suspend fun sendFeedback(contact: String, content: String) =
        flow {
            val sendFeedbackRequest = SendFeedbackRequest(contact, content)
            val response = api.sendFeedback(sendFeedbackRequest)
            val code = response.code()
            val message = response.message()
            if (code == 401) {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            } else if (response.isSuccessful) {
                emit(response.body())
            } else {
                val error = response.errorBody()?.byteStream()
                val result = parseError(error)
                if (result != null) {
                    Logger.log("networkError code=${result.code} msg=${result.message}")
                    throw Errors.NetworkError(result.code, result.message)
                } else {
                    Logger.log("networkError code=$code msg=$message")
                    throw Errors.NetworkError(code, message)
                }
            }
        }
}
