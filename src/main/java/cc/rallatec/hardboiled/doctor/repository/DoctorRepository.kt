package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendApplyRequest
import cc.rallatec.hardboiled.doctor.http.request.SendProductRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.flow
import app.common.Logger

/**
 * Each fetch and submit call below maps HTTP 401 to a logout event and other failures to
 * Errors.NetworkError, or to null in the nullable variants.
 */
class DoctorRepository : BaseRepository() {
    /**
     * Resolved on first use and then shared by every call on this repository instance.
     */
    private val apiService by lazy {
        ApiProvider.DefaultApiProvider.provide()
    }

    /**
     * The flow is cold: no request is sent until it is collected, and each collection sends a
     * fresh request.
     */
    suspend fun fetchCheckApply() = flow {
        val response = apiService.getProfile()
        val code = response.code()
        val msg = response.message()
        when (code) {
            // A 401 is handled before the success check. Any other code, including other auth
            // errors, goes through the generic error path.
            401 -> {
                Logger.log("code=401 登录已过期")
                // The logout event is posted before the throw, so observers react even if the
                // collector catches the error.
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw  Errors.NetworkError(code, "登录已过期")
            }

            else -> {
                // Retrofit's body() is nullable, so a successful response with no body emits null
                // rather than failing.
                if (response.isSuccessful) emit(response.body())
                else {
                    // errorBody() may be null, so parseError can receive null. The server's own
                    // code and message, when parsed, take priority over the HTTP status.
                    val networkError = parseError(response.errorBody()?.byteStream())
                    if (networkError != null) {
                        Logger.log("networkError code=${networkError.code} msg=${networkError.message}")
                        throw Errors.NetworkError(
                            networkError.code,
                            networkError.message,
                        )
                    } else {
                        // Without a parsed error body, the HTTP status code and status-line
                        // message are reported instead.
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
        val response = apiService.getDepartments()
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
        val response = apiService.getOrders()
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
        // Unlike the flow variants, this runs the request as soon as it is called and never throws
        // for HTTP failures.
        val response = apiService.getOrders()
        val code = response.code()
        val msg = response.message()
        when (code) {
            401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                null
            }

            else -> {
                // An exception here is logged and turned into null, so callers see it the same as
                // any other failure.
                if (response.isSuccessful) try {
                    response.body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                else {
                    // The error is only logged; the caller gets null with no code or message.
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

    // Returns the body on success, null on logout or any error
    suspend fun fetchProduct(id: Int) = let {
        // Same contract as fetchMyInfoOrNull: the request runs on call, and logout or failure both yield
        // null.
        val response = apiService.getById(id)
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
     * Collecting the returned flow more than once posts the application more than once.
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
            // Arguments are passed by position, so this order must match the SendApplyRequest
            // constructor.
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
     * The request is built only at collection time, and each collection posts it again.
     */
    suspend fun submitProduct(one: Int, pack: Int) =
        flow {
            // Passed by position, so one and pack must stay in SendProductRequest's constructor
            // order.
            val request = SendProductRequest(
                one,
                pack
            )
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
}
