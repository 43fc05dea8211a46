package com.evraria.lib_network.discory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 构建工具。
 *
 * Settings (read on every call, system property first, then environment variable):
 * - `tianapi.baseUrl` / `TIANAPI_BASE_URL`: replaces the caller's base URL, e.g. http://127.0.0.1:8089/
 *   to reach the translation stand-in on this machine.
 * - `tianapi.key` / `TIANAPI_KEY`: the tianapi API key; only when set is it added to every request as
 *   the `key` query parameter.
 */
object RetrofitUtils {

    private const val BASE_URL_PROPERTY = "tianapi.baseUrl"
    private const val BASE_URL_ENV = "TIANAPI_BASE_URL"
    private const val KEY_PROPERTY = "tianapi.key"
    private const val KEY_ENV = "TIANAPI_KEY"

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val key = setting(KEY_PROPERTY, KEY_ENV)
                if (key == null || request.url().queryParameter("key") != null) {
                    chain.proceed(request)
                } else {
                    val url = request.url().newBuilder().addQueryParameter("key", key).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .build()
    }

    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        var url = setting(BASE_URL_PROPERTY, BASE_URL_ENV) ?: baseUrl
        if (!url.endsWith("/")) url += "/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    private fun setting(property: String, env: String): String? {
        val value = System.getProperty(property)?.trim()
        if (!value.isNullOrEmpty()) return value
        return System.getenv(env)?.trim()?.takeIf { it.isNotEmpty() }
    }
}
