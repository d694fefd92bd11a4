/*
 * Parses a body with Gson into the requested type, returning the raw text when parsing fails.
 */
package com.nordalix.conversations.sdk.repository.networking.infrastructure

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

internal class GsonResponseBodyConverterToString<T> constructor(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // Reading the text first keeps it for the fallback.
        val response = value.string()
        return try {
            gson.fromJson(response, type)
        } catch (e: JsonParseException) {
            response as T
        }
    }
}
