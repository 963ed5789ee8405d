/*
 * Supplies the ApiService. DefaultApiProvider builds it through ApiServiceFactory on the first
 * provide() call and returns that same instance afterwards.
 */
package cc.rallatec.hardboiled.doctor.http

import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.http.base.ApiServiceFactory
import okhttp3.OkHttpClient

/**
 * Hands out the one ApiService, pointed at BuildConfig.BASE_URL.
 */
interface ApiProvider {

    fun provide(): ApiService

    object DefaultApiProvider : ApiServiceFactory(), ApiProvider {

        private val service by lazy { createService(ApiService::class.java, BuildConfig.BASE_URL) }

        /**
         * Leaves the factory's OkHttp builder unchanged.
         */
        override fun configureClient(builder: OkHttpClient.Builder) {}

        override fun provide(): ApiService = service

    }

}
