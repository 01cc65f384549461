/*
 * Bundles the access and refresh tokens with an optional id and driver.
 */
package com.obtador.delivery.network.user.model

import androidx.annotation.Keep

/**
 * driver has no default, so callers must pass it even when it is null.
 */
@Keep
data class LoginRemoteModel(
        val id: Int? = null,
        val driver: DriverRemoteModel?,
        val token: String,
        val refreshToken: String
)
