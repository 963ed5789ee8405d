/*
 * Registers the device's push brand and registration id with the server and turns the HTTP
 * response into a one-value flow or an exception. A 401 first posts a logout event and then
 * throws. Any other non-2xx code throws a NetworkError, built from the parsed error body when
 * parseError returns one and otherwise from the raw code and message.
 */
package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.UploadPushDevicesRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.http.ApiService
import kotlinx.coroutines.flow.flow
import app.common.Logger

/**
 *   用于请求网络接口
 */
class PushRepository : BaseRepository() {

    private val apiService: ApiService by lazy { ApiProvider.DefaultApiProvider.provide() }

    suspend fun uploadPushDevices(
        brand: String,
        regId: String
    ) = flow {
        val response = apiService.uploadPushDevices(
            UploadPushDevicesRequest(
                brand,
                regId
            )
        )
        val code = response.code()
        val msg = response.message()
        if (code == 401) {
            Logger.log("code=401 登录已过期")
            // The logout event is posted before throwing, so listeners react even if the collector
            // catches the error.
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        }
        if (!response.isSuccessful) {
            // isSuccessful 为 false，即 code 不在 200..299
            var error = parseError(response.errorBody()?.byteStream())
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(error.code, error.message)
            }
            Logger.log("networkError code=${code} msg=${msg}")
            throw Errors.NetworkError(code, msg)
        }

        // The body may be null and is emitted as it is.
        emit(response.body())
    }
}
