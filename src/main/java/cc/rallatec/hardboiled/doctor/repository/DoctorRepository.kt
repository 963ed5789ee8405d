/*
 * Wraps each backend call of the doctor app in one of two shapes. Most methods return a cold Flow
 * that makes the Retrofit call when collected and then either emits the response body or throws
 * Errors.NetworkError. fetchMyInfoOrNull, fetchProduct and fetchOssCredentials instead run the
 * call at once and return the body or null. Every method checks for HTTP 401 first, logs it and
 * posts to the EVENT_LOGOUT bus key. Other failures go through BaseRepository's parseError on the
 * error body, which prefers its code and message and falls back to the HTTP status and reason
 * phrase. All calls share one lazily created api service.
 */
package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendApplyRequest
import cc.rallatec.hardboiled.doctor.http.request.SendProductRequest
import cc.rallatec.hardboiled.doctor.http.request.SendRemarkRequest
import cc.rallatec.hardboiled.doctor.http.request.SendFeedbackRequest
import cc.rallatec.hardboiled.doctor.http.request.LoginRequest
import cc.rallatec.hardboiled.doctor.http.request.UpdateAvatarRequest
import cc.rallatec.hardboiled.doctor.http.response.GetAliOss
import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.flow
import app.common.Logger
import retrofit2.Response

/**
 * Extends BaseRepository to get parseError, which is used here both as a function that takes the
 * error stream and as an extension called on that stream.
 */
class DoctorRepository : BaseRepository() {
    /**
     * Built on first use and then reused by every call in this repository. Kotlin's default lazy
     * is synchronized, so concurrent first calls still get a single instance.
     */
    private val apiService by lazy {
        ApiProvider.DefaultApiProvider.provide()
    }

    /**
     * Nothing is sent when this is called. The request runs each time the returned flow is
     * collected, so collecting twice sends two requests. The suspend modifier only means callers
     * need a coroutine to get the flow.
     */
    suspend fun fetchCheckApply() = flow {
        val response = apiService.checkApply()
        // The HTTP status and reason phrase are read up front because they become the reported
        // error when the error body cannot be parsed.
        val code = response.code()
        val msg = response.message()
        when (code) {
            // 401 is handled as its own case ahead of the isSuccessful test. Without it, a 401
            // would take the generic error path and never signal logout.
            401 -> {
                Logger.log("code=401 登录已过期")
                // Listeners on EVENT_LOGOUT receive null as payload. The event is posted before
                // the throw, so logout handling happens even if the collector catches the
                // exception.
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw  Errors.NetworkError(code, "登录已过期")
            }

            else -> {
                // A successful response with no body, such as a 204, emits null, so collectors
                // must accept a nullable value.
                if (response.isSuccessful) emit(response.body())
                else {
                    // The stream is passed even when errorBody is null, in which case parseError
                    // receives null.
                    val networkError = parseError(response.errorBody()?.byteStream())
                    // A parsed error takes priority. For example, HTTP 400 whose body parses to
                    // code 1003 reaches the collector as NetworkError(1003, parsed message) rather
                    // than 400.
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                        throw Errors.NetworkError(
                            networkError.code,
                            networkError.message,
                        )
                    } else {
                        // Used when parseError returns null. For example, HTTP 500 with reason
                        // phrase Internal Server Error becomes NetworkError(500, "Internal Server
                        // Error").
                        Logger.log("networkError code=${code} msg=${msg}")
                        throw Errors.NetworkError(
                            code,
                            msg,
                        )
                    }
                }
            }

        }
    }

    /**
     * Same 401, success and error handling as fetchCheckApply.
     */
    suspend fun fetchRefusedReason() = flow {
        // As in the other flow methods, the request is issued at collection time, not when
        // fetchRefusedReason is called.
        val response = apiService.getRefusedReason()
        val code = response.code()
        val msg = response.message()
        when (code) {
            401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw  Errors.NetworkError(code, "登录已过期")
            }

            else -> {
                if (response.isSuccessful) emit(response.body())
                else {
                    val networkError = parseError(response.errorBody()?.byteStream())
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                        throw Errors.NetworkError(
                            networkError.code,
                            networkError.message,
                        )
                    } else {
                        Logger.log("networkError code=${code} msg=${msg}")
                        throw Errors.NetworkError(
                            code,
                            msg,
                        )
                    }
                }
            }
        }
    }

    /**
     * Same 401, success and error handling as fetchCheckApply.
     */
    suspend fun fetchMyInfo() = flow {
        // Uses the same queryMyInfo endpoint as fetchMyInfoOrNull. This version reports failures
        // as exceptions rather than null.
        val response = apiService.queryMyInfo()
        val code = response.code()
        val msg = response.message()
        when (code) {
            401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw  Errors.NetworkError(code, "登录已过期")
            }

            else -> {
                if (response.isSuccessful) emit(response.body())
                else {
                    val networkError = parseError(response.errorBody()?.byteStream())
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                        throw Errors.NetworkError(
                            networkError.code,
                            networkError.message,
                        )
                    } else {
                        Logger.log("networkError code=${code} msg=${msg}")
                        throw Errors.NetworkError(
                            code,
                            msg,
                        )
                    }
                }
            }
        }
    }

    // Returns the body on success, null on logout or any error
    suspend fun fetchMyInfoOrNull() = let {
        // let runs on the repository itself and returns its block's last value. The request
        // therefore runs during the call rather than on collection, and the result type is the
        // nullable body.
        val response = apiService.queryMyInfo()
        val code = response.code()
        val msg = response.message()
        when (code) {
            401 -> {
                Logger.log("code=401 登录已过期")
                // The logout event is still posted, but the caller only sees null and cannot tell
                // a logout from any other failure.
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                null
            }

            else -> {
                // The try only guards reading the already-converted body. A caught exception is
                // printed and turns into null.
                if (response.isSuccessful) try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                else {
                    // Errors are only logged. Neither the parsed code nor the HTTP status reaches
                    // the caller.
                    val networkError = parseError(response.errorBody()?.byteStream())
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                    } else {
                        Logger.log("networkError code=${code} msg=${msg}")
                    }
                    // Every non-401 failure ends here with null.
                    null
                }
            }
        }
    }

    // Returns the body on success, null on logout or any error
    suspend fun fetchProduct(id: Int) = let {
        // Same contract as fetchMyInfoOrNull: the request runs on call, and logout or failure both yield
        // null.
        val response = apiService.queryProduct(id)
        val code = response.code()
        val msg = response.message()
        when (code) {
            401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                null
            }

            else -> {
                if (response.isSuccessful) try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                else {
                    val networkError = parseError(response.errorBody()?.byteStream())
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                    } else {
                        Logger.log("networkError code=${code} msg=${msg}")
                    }
                    null
                }
            }
        }
    }


    /**
     * The eight values go into SendApplyRequest by position. Swapping two String arguments, such
     * as address and workplace, would still compile but send each in the other's place. title is
     * the only Int.
     */
    suspend fun submitApply(
        name: String,
        title: Int,
        address: String,
        workplace: String,
        goodAt: String,
        intro: String,
        workFile: String,
        titleFile: String
    ) =
        flow {
            val request = SendApplyRequest(
                name,
                title,
                address,
                workplace,
                goodAt,
                intro,
                workFile,
                titleFile
            )
            // The application is posted only on collection. A flow that is built but never
            // collected submits nothing, and collecting it again submits a second time.
            val response = apiService.postApply(request)
            val code = response.code()
            val msg = response.message()
            when (code) {
                401 -> {
                    Logger.log("code=401 登录已过期")
                    LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                    throw  Errors.NetworkError(code, "登录已过期")
                }

                else -> {
                    if (response.isSuccessful) emit(response.body())
                    else {
                        val networkError = parseError(response.errorBody()?.byteStream())
                        if (networkError != null) {
                            Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                            throw Errors.NetworkError(
                                networkError.code,
                                networkError.message,
                            )
                        } else {
                            Logger.log("networkError code=${code} msg=${msg}")
                            throw Errors.NetworkError(
                                code,
                                msg,
                            )
                        }
                    }
                }
            }
        }

    /**
     * Both prices go to the server exactly as given. No conversion or range check happens here, so
     * zero or negative values are sent too.
     */
    suspend fun submitProduct(onePrice: Int, packPrice: Int) =
        flow {
            // Passed by position, so onePrice and packPrice must stay in SendProductRequest's constructor
            // order.
            val request = SendProductRequest(
                onePrice,
                packPrice
            )
            // The request is issued when the flow is collected, and the body is emitted as-is on
            // success.
            val response = apiService.postProduct(request)
            val code = response.code()
            val msg = response.message()
            when (code) {
                401 -> {
                    Logger.log("code=401 登录已过期")
                    LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                    throw  Errors.NetworkError(code, "登录已过期")
                }

                else -> {
                    if (response.isSuccessful) emit(response.body())
                    else {
                        val networkError = parseError(response.errorBody()?.byteStream())
                        if (networkError != null) {
                            Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                            throw Errors.NetworkError(
                                networkError.code,
                                networkError.message,
                            )
                        } else {
                            Logger.log("networkError code=${code} msg=${msg}")
                            throw Errors.NetworkError(
                                code,
                                msg,
                            )
                        }
                    }
                }
            }
        }

    /**
     * This group uses if/else-if instead of when, and only reaches emit when neither branch threw.
     * The outcome is the same as above: 401 logout, then the parsed or HTTP error, otherwise the
     * body.
     */
    suspend fun fetchIIEF(uid: Int) = flow {
        val response = apiService.getPatientIIEF(uid)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            // parseError is called as an extension on the nullable stream. The safe call leaves
            // the receiver null when there is no error body.
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        // Reached only for successful responses, since both earlier branches end in a throw.
        emit(response.body())
    }

    /**
     * uid and startTime are passed straight to getPatientEdDetail without validation. The same
     * error handling as fetchIIEF applies.
     */
    suspend fun fetchEdDetail(uid: Int, startTime: Int) = flow {
        val response = apiService.getPatientEdDetail(uid, startTime)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    suspend fun fetchPatientInfo(uid: Int) = flow {
        // Same flow shape as fetchIIEF. Only the endpoint differs.
        val response = apiService.getPatientInfo(uid)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    suspend fun fetchEdRecords(uid: Int) = flow {
        // Same flow shape as fetchIIEF. The uid is passed to getPatientEdRecords unchanged.
        val response = apiService.getPatientEdRecords(uid)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    suspend fun fetchPatientFile(uid: Int) = flow {
        // Same flow shape as fetchIIEF. The uid is passed to getPatientFile unchanged.
        val response = apiService.getPatientFile(uid)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    suspend fun fetchEHS(uid: Int) = flow {
        // Same flow shape as fetchIIEF. The uid is passed to getPatientEHS unchanged.
        val response = apiService.getPatientEHS(uid)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    suspend fun sendRemark(uid: Int, name: String) = flow {
        // SendRemarkRequest receives uid and then the remark text in name, in that order, and the
        // body is emitted unchanged on success.
        val response = apiService.sendRemark(SendRemarkRequest(uid, name))
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code, "登录已过期")
        } else if (!response.isSuccessful) {
            val errBody = response.errorBody()?.byteStream().parseError()
            if (errBody != null) {
                Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
                throw Errors.NetworkError(errBody.code, errBody.message)
            } else {
                Logger.log("networkError code=$code msg=$message")
                throw Errors.NetworkError(code, message)
            }
        }
        emit(response.body())
    }

    /**
     * Not a flow. The request runs immediately and the result is returned directly. Null stands
     * for logout, HTTP errors and body exceptions alike, so callers must null-check before using
     * the credentials.
     */
    suspend fun fetchOssCredentials(): GetAliOss? {
        val response: Response<GetAliOss> = apiService.getAliOss()
        // Stays null unless the success branch assigns it. This default is what every failure path
        // returns.
        var handledResponse: GetAliOss? = null
        val code = response.code()
        val message = response.message()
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
            // Errors are only logged here and nothing is thrown.
            val error = response.errorBody()?.byteStream()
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
     * platform and version are passed to getUpdates unchanged. Interpreting the reply is left to
     * the collector.
     */
    suspend fun fetchUpdates(platform: Int, version: Int) =
        flow {
            // 下面的调用非阻塞式就发起网络请求了
            val response = apiService.getUpdates(platform, version)
            val code = response.code()
            val message = response.message()
            if (code == 401) {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            } else if (response.isSuccessful) {
                // The body may be null and is emitted either way.
                val updateInfo = response.body()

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
            // contact and content go into SendFeedbackRequest in that order. Empty strings are
            // sent unchanged.
            val sendFeedbackRequest = SendFeedbackRequest(contact, content)
            val response = apiService.sendFeedback(sendFeedbackRequest)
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

    suspend fun requestSmsCode(phone: String) = flow {
        // The timestamp is taken inside the flow, so each collection or retry gets a fresh
        // timestamp and a new signature.
        val timestamp = System.currentTimeMillis()
        // Request is signed with a lowercase hex HMAC-SHA256 over phone and timestamp
        val rawSignature = "phone:$phone:timestamp:$timestamp"
        val key = "YOUR_HMAC_KEY"
        // Lowercased so the hex signature always has one fixed case, whatever case EncryptUtils
        // returns.
        val hexSignature = EncryptUtils.encryptHmacSHA256ToString(rawSignature, key).lowercase()
        // The timestamp is sent as the decimal string of the same millisecond value that was
        // signed.
        val response = apiService.sendSmsCode(phone, timestamp.toString(), hexSignature)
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

    suspend fun deleteAccount() = flow {
        // The account is deleted only when the flow is collected, and the body is emitted as-is on
        // success.
        val response = apiService.deleteAccount()
        val code = response.code()
        val message = response.message()
        // A 401 here also posts the global logout event before the error is thrown.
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
        // The request must be built here. A few lines below, val code shadows the code parameter,
        // and after that point code means the HTTP status rather than the SMS code.
        val req = LoginRequest(phone, code)
        val response = apiService.login(req)
        val code = response.code()
        val message = response.message()
        // A 401 from login itself also posts EVENT_LOGOUT and throws, as with every other call.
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
        // Server-side logout. A 401 response posts EVENT_LOGOUT and throws like any other call, so
        // a collector that only handles the throw still triggers logout through the bus.
        val response = apiService.logout()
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
        // The url is wrapped in UpdateAvatarRequest as given. Empty or malformed values are not
        // checked here.
        val req = UpdateAvatarRequest(url)
        val response = apiService.updateAvatar(req)
        val code = response.code()
        val message = response.message()
        if (code == 401) {
            Logger.log("code=$code 登录已过期")
            LiveEventBus.get<Unit>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(code = code, message = "登录已过期")
        }
        if (response.isSuccessful) {
            val data = response.body()
            // The body is emitted as-is. Failures follow the same parsed-error-then-HTTP-status
            // path as the other flow methods.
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
