package com.obtador.delivery.network.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import okio.BufferedSource

/**
 * Response when error is returned from an API endpoint.
 *
 * @param code the reported error code.
 * @param message the error message.
 */
data class ApiError(
    val code: String,
    val message: String
) {
    companion object {
        /**
         * Throws IOException on malformed JSON or a missing code or message; returns null only
         * when the body is JSON null.
         */
        @Throws(IOException::class)
        fun fromSource(source: BufferedSource): ApiError? =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(ApiError::class.java).fromJson(source)
    }
}
