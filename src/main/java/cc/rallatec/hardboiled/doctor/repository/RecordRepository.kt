/*
 * Loads a user's finance records: two Paging 3 streams for the deposit and income record lists,
 * plus three one-shot API calls. One lazily created ApiService is shared by all of them. Each
 * one-shot call handles HTTP 401 first by posting EVENT_LOGOUT on the event bus, then a successful
 * response, then tries to read the error body with parseError. fetchFinance reports any failure as
 * null, while fetchTodayIncomes and sendDeposit return cold flows that throw Errors.NetworkError.
 */
package cc.rallatec.hardboiled.doctor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.http.ApiService
import cc.rallatec.hardboiled.doctor.base.BaseRepository
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.http.request.SendDepositRequest
import cc.rallatec.hardboiled.doctor.paging.QueryDepositRecordsPagingSource
import cc.rallatec.hardboiled.doctor.paging.QueryIncomeRecordsPagingSource
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.flow
import app.common.Logger

class RecordRepository : BaseRepository() {

    /**
     * The provider runs only on the first read of api, and every later call reuses that same
     * instance.
     */
    private val apiLazy = lazy { ApiProvider.DefaultApiProvider.provide() }
    private val api: ApiService get() = apiLazy.value

    // 提现记录
    fun queryDepositRecords(
        pageSize: Int = 20
    ) = Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) {
        // Paging calls this factory again on each refresh, so each load generation gets a new
        // PagingSource instead of reusing an invalidated one.
        QueryDepositRecordsPagingSource(api)
    }.flow

    /**
     * 请求失败或登录过期时返回 null
     */
    suspend fun fetchFinance() = run {
        val response = api.queryFinance()
        if (response.code() == 401) {
            Logger.log("code=${response.code()} 登录已过期")
            // The event carries no payload; observers only need to know that the login has
            // expired.
            LiveEventBus.get<Any?>("EVENT_LOGOUT").post(null)
            null
        } else if (response.isSuccessful) {
            try {
                // body() is nullable, so a successful response with no body also gives null here.
                response.body()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            val err = response.errorBody()
            // If there is no error body, a null stream is passed on and this branch falls back to
            // the HTTP status.
            val errRes = parseError(err?.byteStream())
            if (errRes != null) {
                Logger.log("networkError code=${errRes.code} msg=${errRes.message}")
            }else{
                Logger.log("networkError code=${response.code()} msg=${response.message()}")
            }
            null
        }
    }

    // 收入记录
    fun queryIncomeRecords(
        pageSize: Int = 20
    ) = Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) {
        QueryIncomeRecordsPagingSource(api)
    }.flow

    /**
     * 今日收入
     */
    suspend fun fetchTodayIncomes() = flow {
        // The flow is cold, so the request is sent only when the flow is collected, and once per
        // collection.
        val response = api.queryTodayIncomes()
        if (response.code() == 401) {
            Logger.log("code=${response.code()} 登录已过期")
            LiveEventBus.get<Any?>("EVENT_LOGOUT").post(null)
            // The exception reaches the collector, which should handle it with catch.
            throw Errors.NetworkError(response.code(), "登录已过期")
        } else if (response.isSuccessful) {
            emit(response.body())
        } else {
            val err = response.errorBody()
            val errRes = parseError(err?.byteStream())
            if (errRes != null) {
                Logger.log("networkError code=${errRes.code} msg=${errRes.message}")

                // A parsed server error is preferred over the HTTP status and reason phrase.
                throw Errors.NetworkError(errRes.code, errRes.message)
            }

            Logger.log("networkError code=${response.code()} msg=${response.message()}")

            throw Errors.NetworkError(response.code(), response.message())
        }
    }

    /**
     * 发送提现信息
     */
    suspend fun sendDeposit(amount:Int,name:String,bankAccount:String,bankInfo:String) = flow {
        // The amount is sent as an Int, exactly as the caller gives it.
        val response = api.sendDeposit(SendDepositRequest(amount, name, bankAccount, bankInfo))
        if (response.code() == 401) {
            Logger.log("code=${response.code()} 登录已过期")
            LiveEventBus.get<Any?>("EVENT_LOGOUT").post(null)
            throw Errors.NetworkError(response.code(), "登录已过期")
        } else if (response.isSuccessful) {
            emit(response.body())
        } else {
            val err = response.errorBody()
            val errRes = parseError(err?.byteStream())
            if (errRes != null) {
                Logger.log("networkError code=${errRes.code} msg=${errRes.message}")
                throw Errors.NetworkError(errRes.code, errRes.message)
            }

            Logger.log("networkError code=${response.code()} msg=${response.message()}")

            // This fallback for an unparsable error body is the same as in fetchTodayIncomes.
            throw Errors.NetworkError(response.code(), response.message())
        }
    }




}
