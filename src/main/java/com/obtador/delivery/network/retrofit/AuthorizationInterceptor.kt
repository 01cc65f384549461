/*
 * Adds JSON Accept and Content-Type headers and a Bearer Authorization header to each outgoing
 * request when the session holds a token, and otherwise sends the request unchanged. The
 * Authorization value is the token's UTF-8 bytes, Base64-encoded without line breaks.
 */
package com.obtador.delivery.network.retrofit

import android.util.Base64
import com.obtador.delivery.network.common.SessionInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

/**
 * Interceptor to get the Auth token linked to a session and set, to the request header.
 */
class AuthorizationInterceptor(private val sessionInterceptor: SessionInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token skips all three headers, not only Authorization.
        return sessionInterceptor.getToken()?.let {
            chain.request().let { request ->
                chain.proceed(
                    request.newBuilder()
                            .header("Accept", "application/json; version=2.0.0")
                            .header("Content-Type", "application/json")
                            .header(
                                "Authorization",
                                    "Bearer ${Base64.encodeToString(
                                    it.toByteArray(Charset.forName("UTF-8")),
                                    Base64.NO_WRAP
                                )}"
                            )
                            .method(request.method, request.body)
                            .build()
                )
            }
        } ?: chain.proceed(chain.request())
    }
}
