package cc.rallatec.hardboiled.doctor.http.base

import okhttp3.Interceptor
import okhttp3.Response
import app.common.AppPrefs

// Attaches the stored access token as a cookie when one is present
class CookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so a changed token applies to the next call without rebuilding
        // the client.
        val token = AppPrefs.userToken
        if (token.isEmpty()) return chain.proceed(request)
        val newRequest = request.newBuilder()
                .addHeader("Cookie", "h_d_access_token=${token}")
                .build()
        return chain.proceed(newRequest)
    }

}
