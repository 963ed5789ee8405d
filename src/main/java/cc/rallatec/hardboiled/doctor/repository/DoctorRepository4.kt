package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.LoginRequest
import cc.rallatec.hardboiled.doctor.http.request.UpdateAvatarRequest
import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.flow
import app.common.Logger

/**
 * Each method returns a cold flow. The request runs on every collect rather than when the method
 * is called, and failures reach the collector as Errors.NetworkError.
 */
class DoctorRepository4 : BaseRepository() {

    /**
     * Built on first use, so constructing the repository creates no API client.
     */
    private val api by lazy {
        ApiProvider.DefaultApiProvider.provide()
    }

    suspend fun requestSmsCode(phone: String) = flow {
        // Epoch milliseconds read at collect time. This one value is both signed and sent, so the
        // two must not be read separately.
        val timestamp = System.currentTimeMillis()
        // Request is signed with a lowercase hex HMAC-SHA256 over phone and timestamp
        val rawSignature = "phone:$phone:timestamp:$timestamp"
        val key = "YOUR_HMAC_KEY"
        val hexSignature = EncryptUtils.encryptHmacSHA256ToString(rawSignature, key).lowercase()
        val response = api.sendSmsCode(phone, timestamp.toString(), hexSignature)
        val code = response.code()
        val message = response.message()
        // Checked before isSuccessful so that any 401, including one from login, posts the logout
        // event before the error is thrown.
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            // Retrofit returns a null body when the response has none, and that null is emitted as
            // is.
            emit(data)
        } else {
            val errorBody = response.errorBody()
            val errorJson = errorBody?.byteStream()
            val error = parseError(errorJson)
            // A parsed server error takes precedence. The HTTP status and reason phrase are only
            // the fallback.
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(code = error.code, message = error.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code = code, message = message)
            }
        }
    }

    suspend fun deleteAccount() = flow {
        val response = api.deleteProfile()
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            emit(data)
        } else {
            val errorBody = response.errorBody()
            val errorJson = errorBody?.byteStream()
            val error = parseError(errorJson)
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(code = error.code, message = error.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code = code, message = message)
            }
        }
    }

    suspend fun login(phone: String, code: String) = flow {
        // Built before the next line shadows the code parameter. After that line, code means the
        // HTTP status, not the SMS code.
        val req = LoginRequest(phone, code)
        val response = api.login(req)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            emit(data)
        } else {
            val errorBody = response.errorBody()
            val errorJson = errorBody?.byteStream()
            val error = parseError(errorJson)
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(code = error.code, message = error.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code = code, message = message)
            }
        }
    }

    suspend fun logout() = flow {
        val response = api.getDoctorInfo()
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            emit(data)
        } else {
            val errorBody = response.errorBody()
            val errorJson = errorBody?.byteStream()
            val error = parseError(errorJson)
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(code = error.code, message = error.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code = code, message = message)
            }
        }
    }

    suspend fun updateAvatar(url: String) = flow {
        val req = UpdateAvatarRequest(url)
        val response = api.updateAvatar(req)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            emit(data)
        } else {
            val errorBody = response.errorBody()
            val errorJson = errorBody?.byteStream()
            val error = parseError(errorJson)
            if (error != null) {
                Logger.log("networkError code=${error.code} msg=${error.message}")
                throw Errors.NetworkError(code = error.code, message = error.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code = code, message = message)
            }
        }
    }

}
