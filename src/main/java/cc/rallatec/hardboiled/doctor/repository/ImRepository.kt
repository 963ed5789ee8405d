/*
 * Wraps the instant-messaging endpoints of ApiService in cold Kotlin flows: two methods load
 * message lists, and four send audio, text or images. Every method follows the same path. It
 * builds a request if one is needed, calls the API, then sorts the Retrofit response into three
 * outcomes. A 401 broadcasts a logout event and throws. Any other unsuccessful status throws
 * Errors.NetworkError, built from the parsed error body when parseError gives one. A success emits
 * the body once.
 */
package cc.rallatec.hardboiled.doctor.repository

import app.common.Logger
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendImAudioRequest
import cc.rallatec.hardboiled.doctor.http.request.SendImImageRequest
import cc.rallatec.hardboiled.doctor.http.request.SendImTextRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.http.ApiService
import kotlinx.coroutines.flow.flow

class ImRepository : BaseRepository() {

    /**
     * Created on first access, so ApiProvider is not touched until a flow here is first collected.
     */
    private val api: ApiService by lazy { ApiProvider.DefaultApiProvider.provide() }

    /**
     * Nothing runs until the flow is collected, and each new collection sends the request again.
     */
    suspend fun loadServiceMessages() = flow {
        val response = api.getServiceMessages()
        val code = response.code()
        val message = response.message()
        when {
            // This check must come before the isSuccessful branch. A 401 is also unsuccessful, and
            // in the other order it would never trigger the logout broadcast.
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                // Posts a null payload on the EVENT_LOGOUT channel, so subscribers react to the
                // event itself rather than to any data. The exception below still ends the flow
                // for the collector.
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                // The error body may be absent, so parseError gets null in that case. Its result
                // decides which code and message the thrown NetworkError carries.
                val error = parseError(response.errorBody()?.byteStream())
                // One throw covers both branches, and each branch only logs and builds the
                // exception.
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        // Fallback to the HTTP status code and reason phrase when the body gave no
                        // usable error. For example, a 500 with an empty body becomes
                        // NetworkError(500, status message).
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                // Retrofit's body() is nullable, so a successful response with no body emits null
                // and the collector has to handle it.
                emit(response.body())
            }
        }
    }

    /**
     * Same status handling as loadServiceMessages, but it calls getImMessages.
     */
    suspend fun loadPatientMessages() = flow {
        val response = api.getImMessages()
        val code = response.code()
        val message = response.message()
        when {
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                val error = parseError(response.errorBody()?.byteStream())
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                emit(response.body())
            }
        }
    }

    suspend fun sendAudio(recipient: Int, url: String, duration: Int) = flow {
        // The constructor takes duration before url, the reverse of this method's parameter order,
        // so keep the two in line when editing.
        val request = SendImAudioRequest(recipient, duration, url)
        val response = api.sendImAudio(request)
        val code = response.code()
        val message = response.message()
        when {
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                val error = parseError(response.errorBody()?.byteStream())
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                emit(response.body())
            }
        }
    }

    suspend fun sendText(text: String) = flow {
        // Passes Int.MAX_VALUE in the position where sendTextTo passes the caller's recipient, so
        // this method never takes a recipient from its caller.
        val request = SendImTextRequest(text, Int.MAX_VALUE)
        val response = api.sendImText(request)
        val code = response.code()
        val message = response.message()
        when {
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                val error = parseError(response.errorBody()?.byteStream())
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                emit(response.body())
            }
        }
    }

    /**
     * The caller's image list is passed to the request as given, with no check for an empty list.
     */
    suspend fun sendImages(recipient: Int, images: List<SendImImageRequest.Image>) = flow {
        val request = SendImImageRequest(images, recipient)
        val response = api.sendImImage(request)
        val code = response.code()
        val message = response.message()
        when {
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                val error = parseError(response.errorBody()?.byteStream())
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                emit(response.body())
            }
        }
    }

    /**
     * Builds the same request type as sendText, but with the caller-supplied recipient. Apart from
     * that, both go through the same sendImText call and the same response handling.
     */
    suspend fun sendTextTo(recipient: Int, text: String) = flow {
        val request = SendImTextRequest(text, recipient)
        val response = api.sendImText(request)
        val code = response.code()
        val message = response.message()
        when {
            code == 401 -> {
                Logger.log("code=401 登录已过期")
                LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
                throw Errors.NetworkError(code, "登录已过期")
            }
            !response.isSuccessful -> {
                val error = parseError(response.errorBody()?.byteStream())
                throw when {
                    error != null -> {
                        Logger.log("networkError code=${error.code} msg=${error.message}")
                        Errors.NetworkError(error.code, error.message)
                    }
                    else -> {
                        Logger.log("networkError code=$code msg=$message")
                        Errors.NetworkError(code, message)
                    }
                }
            }
            else -> {
                emit(response.body())
            }
        }
    }
}
