/*
 * Builds Retrofit services that share one OkHttpClient per factory instance, created lazily on the
 * first createService call. The client gets logging, the cookie interceptor and a 5-second connect
 * timeout, and then whatever the subclass adds in configureClient. Each createService call builds
 * a new Retrofit for the given base URL. The nullable-body converter is registered before Gson, so
 * empty bodies become null instead of being parsed.
 */
package cc.rallatec.hardboiled.doctor.http.base

import com.blankj.utilcode.util.AppUtils
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiServiceFactory {

    companion object

    /**
     * 懒加载配置 OkHttpClient
     */
    private val client by lazy {
        val builder = OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(CookieInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
        // This runs after the defaults are set, so a subclass can replace the timeout, and any
        // interceptors it adds run after the logging and cookie ones.
        configureClient(builder)
        return@lazy builder.build()
    }

    /**
     * 自定义配置OkHttp
     */
    abstract fun configureClient(builder: OkHttpClient.Builder)

    /**
     * 提供网络日志
     */
    private fun createLoggingInterceptor() = HttpLoggingInterceptor().apply {
        // Debug builds log full headers and bodies; other builds log only request and response
        // lines.
        if (AppUtils.isAppDebug()) setLevel(HttpLoggingInterceptor.Level.BODY) else setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(NullableBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        return retrofit.create(serviceClass)
    }

    /**
     * Response body can be nullable
     */
    class NullableBodyConverterFactory : Converter.Factory() {

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            // This skips this factory and returns the next matching converter, which is Gson here.
            val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, type, annotations)

            fun convertNonEmpty(body: ResponseBody): Any? {
                // Only a declared length of 0 gives null; an unknown length (-1) still goes to
                // Gson.
                return if (body.contentLength() == 0L) null else delegate.convert(body)
            }
            return Converter<ResponseBody, Any?> { body -> convertNonEmpty(body) }
        }

    }

}
