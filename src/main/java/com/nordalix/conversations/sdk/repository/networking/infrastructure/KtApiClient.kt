/*
 * Builds Retrofit services for one base URL with RxJava 2 call adapters and scalar and Gson
 * converters. Construction prepares a shared Retrofit builder and an OkHttp builder whose
 * interceptor stamps each request with the API key. createService then attaches either that client
 * or a bare one and creates the interface.
 */
package com.nordalix.conversations.sdk.repository.networking.infrastructure

import retrofit2.converter.scalars.ScalarsConverterFactory
import com.nordalix.conversations.repository.networking.invoker.JSON
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

internal class KtApiClient(private val baseUrl: String = "", private val apiKey: String = "") {

    init {
        createDefaultAdapter()
    }

    private lateinit var adapterBuilder: Retrofit.Builder
    private var json: JSON? = null
    private lateinit var okBuilder: OkHttpClient.Builder

    private fun createDefaultAdapter() {
        json = JSON()
        okBuilder = OkHttpClient.Builder().addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                // header() replaces any existing Api-Token value instead of adding a second one.
                val updatedRequest = chain.request().newBuilder().header(
                    AUTHORIZATION_HEADER, apiKey).build()
                return chain.proceed(updatedRequest)
            }

        })
        // Retrofit tries converter factories in the order they are added, so the scalars factory
        // handles String and primitive bodies before the Gson factory sees them.
        adapterBuilder = Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(json!!.gson))
    }

    /**
     * Each call builds a new OkHttpClient. Without auth, a plain OkHttpClient is used, which
     * sends no Api-Token.
     */
    fun <S> createService(serviceClass: Class<S>, addAuthInterceptor: Boolean = true): S = if (addAuthInterceptor) {
        adapterBuilder.client(okBuilder.build()).build().create(serviceClass)
    } else {
        adapterBuilder.client(OkHttpClient()).build().create(serviceClass)
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Api-Token"
    }
}
