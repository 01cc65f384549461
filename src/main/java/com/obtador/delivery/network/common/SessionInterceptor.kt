package com.obtador.delivery.network.common

interface SessionInterceptor {

    fun getToken(): String?

    fun getRefreshToken(): String?

    fun clearTokens(): Boolean

    /**
     * Takes both tokens in one call.
     */
    fun saveTokens(token: String, refreshToken: String): Boolean
}
