/*
 * Retrofit interface for the backend, grouped into account, doctor, patient, common, messaging,
 * finance, download and push calls. All methods but the two paged finance queries are suspend
 * functions returning Response. For those, a non-2xx reply comes back as a Response whose error
 * body BaseRepository.parseError can read. queryDepositRecords and queryFinanceIncomes return
 * their list body directly, so a non-2xx reply throws HttpException from the suspend call instead.
 * Response<Unit> methods carry no body to read on success, so the status code alone tells the
 * outcome.
 */
package cc.rallatec.hardboiled.doctor.http

import cc.rallatec.hardboiled.doctor.http.request.LoginRequest
import cc.rallatec.hardboiled.doctor.http.request.SendApplyRequest
import cc.rallatec.hardboiled.doctor.http.request.SendDepositRequest
import cc.rallatec.hardboiled.doctor.http.request.SendFeedbackRequest
import cc.rallatec.hardboiled.doctor.http.request.SendImAudioRequest
import cc.rallatec.hardboiled.doctor.http.request.SendImImageRequest
import cc.rallatec.hardboiled.doctor.http.request.SendImTextRequest
import cc.rallatec.hardboiled.doctor.http.request.SendProductRequest
import cc.rallatec.hardboiled.doctor.http.request.SendRemarkRequest
import cc.rallatec.hardboiled.doctor.http.request.UpdateAvatarRequest
import cc.rallatec.hardboiled.doctor.http.request.UploadPushDevicesRequest
import cc.rallatec.hardboiled.doctor.http.response.GetAliOss
import cc.rallatec.hardboiled.doctor.http.response.GetCheckApply
import cc.rallatec.hardboiled.doctor.http.response.GetImMsg
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEHS
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEdDetail
import cc.rallatec.hardboiled.doctor.http.response.GetPatientEdRecord
import cc.rallatec.hardboiled.doctor.http.response.GetPatientFile
import cc.rallatec.hardboiled.doctor.http.response.GetPatientIIEF
import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo
import cc.rallatec.hardboiled.doctor.http.response.GetRefusedReason
import cc.rallatec.hardboiled.doctor.http.response.Login
import cc.rallatec.hardboiled.doctor.http.response.NewVersion
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords
import cc.rallatec.hardboiled.doctor.http.response.QueryFinance
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes
import cc.rallatec.hardboiled.doctor.http.response.QueryMyInfo
import cc.rallatec.hardboiled.doctor.http.response.QueryProduct
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's REST API (paths relative to BuildConfig.BASE_URL).
 * Every call but sendSmsCode/login carries the cookie h_d_access_token (CookieInterceptor).
 */
interface ApiService {

    // ---- account (DoctorRepository) ----
    @FormUrlEncoded
    @POST("auth/sms")
    suspend fun sendSmsCode(@Field("phone") phone: String, @Field("timestamp") timestamp: String, @Field("sign") sign: String): Response<Unit>

    /**
     * On success the body is the Login result; a refused login comes back as a non-2xx Response
     * with an error body.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<Login>

    /** Log out. */
    @POST("auth/logout")
    suspend fun logout(): Response<Unit>

    /** Log off: deletes the account. */
    @DELETE("doctor/account")
    suspend fun deleteAccount(): Response<Unit>

    /**
     * Returns no body; check isSuccessful for the outcome.
     */
    @POST("doctor/avatar")
    suspend fun updateAvatar(@Body request: UpdateAvatarRequest): Response<Unit>

    // ---- doctor self-data (DoctorRepository) ----
    /** May the doctor (re)apply. */
    @GET("doctor/apply/check")
    suspend fun checkApply(): Response<GetCheckApply>

    /** Reason the application was refused. */
    @GET("doctor/apply/reason")
    suspend fun getRefusedReason(): Response<GetRefusedReason>

    /**
     * Submits the application that checkApply allows; if it is refused, getRefusedReason fetches
     * why.
     */
    @POST("doctor/apply")
    suspend fun postApply(@Body request: SendApplyRequest): Response<Unit>

    /** The doctor's own info and status. */
    @GET("doctor/info")
    suspend fun queryMyInfo(): Response<QueryMyInfo>

    /** A doctor's consultation prices. */
    @GET("doctor/price")
    suspend fun queryProduct(@Query("uid") id: Int): Response<QueryProduct>

    /**
     * Saves the prices that queryProduct reads back, on the same path but with POST instead of
     * GET.
     */
    @POST("doctor/price")
    suspend fun postProduct(@Body request: SendProductRequest): Response<Unit>

    // ---- patient data (DoctorRepository) ----
    /** IIEF-5 scores. */
    @GET("patient/iief")
    suspend fun getPatientIIEF(@Query("uid") uid: Int): Response<GetPatientIIEF>

    /** EHS score. */
    @GET("patient/ehs")
    suspend fun getPatientEHS(@Query("uid") uid: Int): Response<GetPatientEHS>

    /** Health file. */
    @GET("patient/file")
    suspend fun getPatientFile(@Query("uid") uid: Int): Response<GetPatientFile>

    /** Patient info (uid 0: no such patient). */
    @GET("patient/info")
    suspend fun getPatientInfo(@Query("uid") uid: Int): Response<GetPatientInfo>

    /** ED records. */
    @GET("patient/ed/records")
    suspend fun getPatientEdRecords(@Query("uid") uid: Int): Response<List<GetPatientEdRecord>>

    /** ED samples of the record starting at startTime (epoch s). */
    @GET("patient/ed/detail")
    suspend fun getPatientEdDetail(@Query("uid") uid: Int, @Query("start") startTime: Int): Response<List<GetPatientEdDetail>>

    /**
     * Saves a note about a patient; only the status code reports success.
     */
    @POST("patient/remark")
    suspend fun sendRemark(@Body request: SendRemarkRequest): Response<Unit>

    // ---- common (DoctorRepository) ----
    /** OSS STS credentials. */
    @GET("oss/sts")
    suspend fun getAliOss(): Response<GetAliOss>

    /**
     * Both the platform code and the current version go as query parameters; NewVersion is the
     * parsed reply.
     */
    @GET("app/version")
    suspend fun getUpdates(@Query("platform") platform: Int, @Query("version") version: Int): Response<NewVersion>

    /**
     * Returns no body, so success shows only in the status code.
     */
    @POST("feedback")
    suspend fun sendFeedback(@Body request: SendFeedbackRequest): Response<Unit>

    // ---- messages (ImRepository) ----
    /** New messages from patients. */
    @GET("im/messages")
    suspend fun getImMessages(): Response<List<GetImMsg>>

    /** New messages from customer service. */
    @GET("im/service/messages")
    suspend fun getServiceMessages(): Response<List<GetImMsg>>

    /**
     * Sends one text message; the image and audio calls below have the same shape, each with its
     * own request type.
     */
    @POST("im/text")
    suspend fun sendImText(@Body request: SendImTextRequest): Response<Unit>

    /**
     * Sends one image message, described by SendImImageRequest; returns no body.
     */
    @POST("im/image")
    suspend fun sendImImage(@Body request: SendImImageRequest): Response<Unit>

    /**
     * Sends one voice message, described by SendImAudioRequest; returns no body.
     */
    @POST("im/audio")
    suspend fun sendImAudio(@Body request: SendImAudioRequest): Response<Unit>

    // ---- finance (RecordRepository, paging) ----
    @GET("finance/summary")
    suspend fun queryFinance(): Response<QueryFinance>

    /** Today's incomes. */
    @GET("finance/incomes/today")
    suspend fun queryTodayIncomes(): Response<List<QueryFinanceIncomes>>

    /**
     * Requests a withdrawal; only the status code tells whether it was accepted.
     */
    @POST("finance/withdraw")
    suspend fun sendDeposit(@Body request: SendDepositRequest): Response<Unit>

    /**
     * Page and size go in the URL. The list comes back directly, so an empty list means the page
     * has no rows, and any HTTP failure throws.
     */
    @GET("finance/withdraws")
    suspend fun queryDepositRecords(@Query("page") page: Int, @Query("size") size: Int): List<QueryDepositRecords>

    /**
     * Paged like queryDepositRecords: an empty list means the page has no rows, and a non-2xx
     * reply throws.
     */
    @GET("finance/incomes")
    suspend fun queryFinanceIncomes(@Query("page") page: Int, @Query("size") size: Int): List<QueryFinanceIncomes>

    // ---- download, push ----
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * Registers the device for push; returns no body.
     */
    @POST("push/device")
    suspend fun uploadPushDevices(@Body request: UploadPushDevicesRequest): Response<Unit>

}
