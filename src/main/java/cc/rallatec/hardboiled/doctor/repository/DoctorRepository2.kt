package cc.rallatec.hardboiled.doctor.repository

import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendRemarkRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.flow
import app.common.Logger

/**
 * Each method below repeats the same status handling, so a change to one path must be made in all
 * seven.
 */
class DoctorRepository2 : BaseRepository() {

  /**
   * Built on first use rather than at construction, then shared by every call on this repository
   * instance.
   */
  private val service by lazy {
    ApiProvider.DefaultApiProvider.provide()
  }

  /**
   * The flow is cold: the request is sent only when the flow is collected, and sent again on each
   * new collection. Failures reach the collector as Errors.NetworkError.
   */
  suspend fun fetchIIEF(uid: Int) = flow {
    val response = service.getDetail(uid)
    val code = response.code()
    val message = response.message()
    // 401 is checked before isSuccessful so an expired session posts EVENT_LOGOUT, with a null
    // payload, before failing. Every method here keeps this order.
    if (code == 401) {
      Logger.log("code=$code 登录已过期")
      LiveEventBus.get<Any>("EVENT_LOGOUT").post(null)
      throw Errors.NetworkError(code, "登录已过期")
    } else if (!response.isSuccessful) {
      // A parsed error body's code and message take precedence over the HTTP status. If there is
      // no error body or parseError gives null, the HTTP code and reason phrase are used instead.
      val errBody = response.errorBody()?.byteStream().parseError()
      if (errBody != null) {
        Logger.log("networkError code=${errBody.code} msg=${errBody.message}")
        throw Errors.NetworkError(errBody.code, errBody.message)
      } else {
        Logger.log("networkError code=$code msg=$message")
        throw Errors.NetworkError(code, message)
      }
    }
    // Reached only for 2xx responses. body() can still be null, for example on an empty 204 reply,
    // so collectors receive a nullable value.
    emit(response.body())
  }

  suspend fun fetchEdDetail(uid: Int, startTime: Int) = flow {
    val response = service.getByRange(uid, startTime)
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
    val response = service.getStatus(uid)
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
    val response = service.getRecord(uid)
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
    val response = service.getSchedule(uid)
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
    val response = service.getSummary(uid)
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
   * Unlike the fetch methods, this sends a SendRemarkRequest built from uid and name. Its error
   * handling is identical.
   */
  suspend fun sendRemark(uid: Int, name: String) = flow {
    val response = service.sendRemark(SendRemarkRequest(uid, name))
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

}
