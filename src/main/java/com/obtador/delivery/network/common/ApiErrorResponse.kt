/*
 * Parses an error body shaped as an object with an "error" field holding an ApiError, using Moshi
 * with Kotlin reflection.
 */
package com.obtador.delivery.network.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import okio.BufferedSource

/**
 * Response object when [ApiError] is returned from an API endpoint.
 */
data class ApiErrorResponse(
    val error: ApiError
) {
    companion object {
        /**
         * Builds a new Moshi on every call; returns null for a JSON null body and throws on
         * malformed JSON.
         */
        @Throws(IOException::class)
        fun fromSource(source: BufferedSource): ApiErrorResponse? =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(ApiErrorResponse::class.java).fromJson(source)
    }
}
