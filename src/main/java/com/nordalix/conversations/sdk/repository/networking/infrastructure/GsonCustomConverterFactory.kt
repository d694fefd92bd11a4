/*
 * Retrofit converter factory that passes requests and most responses to the standard Gson factory.
 * It sends responses typed as String to GsonResponseBodyConverterToString.
 */
package com.nordalix.conversations.sdk.repository.networking.infrastructure

import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Objects
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class GsonCustomConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    init {
        Objects.requireNonNull(gson, "gson == null")
    }

    /**
     * Built once from the same Gson, so both paths share its settings.
     */
    private val gsonConverterFactory = GsonConverterFactory.create(gson)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = gsonConverterFactory.requestBodyConverter(
        type,
        parameterAnnotations,
        methodAnnotations,
        retrofit
    )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A quoted JSON string such as "hi" comes back unquoted. Text that Gson rejects with a
        // JsonParseException comes back unchanged.
        return if (type == String::class.java) GsonResponseBodyConverterToString<String>(
            gson,
            type
        ) else gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
    }

    companion object {
        fun create(gson: Gson): GsonCustomConverterFactory {
            return GsonCustomConverterFactory(gson)
        }
    }
}
